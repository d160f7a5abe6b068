// Stand-in for the Weibo SDK 3.x com.sina.weibo.sdk.api.share.IWeiboHandler, written from the app's calls: the request
// and response callbacks WXEntryActivity implements.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
    interface Request {
        void onRequest(BaseRequest request);
    }

    interface Response {
        void onResponse(BaseResponse response);
    }
}
