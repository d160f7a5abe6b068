// Stand-in for the Weibo SDK 3.x com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest, written from the app's
// calls: a share request carrying one WeiboMultiMessage.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest extends BaseRequest {
    public WeiboMultiMessage multiMessage;
}
