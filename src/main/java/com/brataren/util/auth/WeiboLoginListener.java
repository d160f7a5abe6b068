/*
 * Handles the Weibo authorization result. A valid token is saved with its uid and reported as a
 * successful login, an invalid one is reported with the returned error code, and SDK exceptions
 * are reported with code -1.
 */
package com.brataren.util.auth;

import android.os.Bundle;

import com.brataren.util.Logger;
import com.brataren.util.PrefsUtils;
import com.brataren.util.token.TokenStore;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class WeiboLoginListener implements WeiboAuthListener {

    final WeiboLogin owner;
    WeiboLoginListener(WeiboLogin weiboLogin) {
        owner = weiboLogin;
    }

    @Override
    public void onComplete(Bundle values) {
        owner.accessToken = Oauth2AccessToken.parseAccessToken(values);
        if (owner.accessToken.isSessionValid()) {
            // The uid is stored only after the session check, so it is written for a valid token;
            // a non-numeric uid throws.
            long uid = Long.parseLong(owner.accessToken.getUid());
            PrefsUtils.putLong(owner.context, "weiboid", uid);
            TokenStore.write(owner.context, owner.accessToken);
            // Success carries the raw access token as the user info.
            owner.callback.onLoginSuccess(owner.buildLoginRequest(owner.accessToken.getToken()));
        } else {
            String code = values.getString("code", "");
            // A missing code becomes -1; a present code must be numeric, or parseInt throws
            // NumberFormatException.
            owner.callback.onLoginError(code.isEmpty() ? -1 : Integer.parseInt(code), "");
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        owner.callback.onLoginError(-1, e.getMessage());
        Logger.error(e.getMessage());
    }

    /**
     * Cancelling sends no callback.
     */
    @Override
    public void onCancel() {

    }
}
