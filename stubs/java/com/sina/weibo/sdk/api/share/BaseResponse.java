// Stand-in for the Weibo SDK 3.x com.sina.weibo.sdk.api.share.BaseResponse, written from the app's calls: the result
// code the app reads (WBConstants.ErrorCode).
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public int errCode;
}
