/*
 * Receives the authorization result of a Weibo share sent without the app. It saves a valid token
 * on the owning WeiboShare and in TokenStore, and reports cancel or errors with a toast.
 */
package com.brataren.common.share;

import android.os.Bundle;

import com.brataren.util.ToastUtils;
import com.brataren.util.token.TokenStore;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class WeiboShareAuthListener implements WeiboAuthListener {

    final WeiboShare owner;

    WeiboShareAuthListener(WeiboShare share) {
        owner = share;
    }

    @Override
    public void onComplete(Bundle bundle) {
        owner.accessToken = Oauth2AccessToken.parseAccessToken(bundle);
        owner.accessToken.getPhoneNum();

        // The parsed token replaces owner.accessToken either way, but only a valid session is
        // written to storage.
        if (owner.accessToken.isSessionValid()) {
            TokenStore.write(owner.activity.getApplicationContext(), owner.accessToken);
        }
    }

    @Override
    public void onCancel() {
        ToastUtils.showToast(owner.activity.getApplicationContext(), "认证取消");
    }

    @Override
    public void onWeiboException(WeiboException e) {
        ToastUtils.showToast(owner.activity.getApplicationContext(), e.getMessage());
    }
}
