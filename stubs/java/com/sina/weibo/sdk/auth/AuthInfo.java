// Stand-in for the Weibo SDK 3.x com.sina.weibo.sdk.auth.AuthInfo, written from the app's calls: the app's key,
// redirect URL and scope are taken and not used, as there is no Weibo server to show them to.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
