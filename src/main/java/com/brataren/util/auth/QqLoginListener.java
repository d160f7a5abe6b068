/*
 * Handles the QQ authorization response. On success it stores the open id and access token on the
 * owner's Tencent instance and requests the user's profile with a QqUserInfoListener, which
 * reports the final result. On failure it reports to the owner's LoginCallback.
 */
package com.brataren.util.auth;

import android.util.Log;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

class QqLoginListener implements IUiListener {

    final QqLogin owner;
    QqLoginListener(QqLogin login) {
        owner = login;
    }

    @Override
    public void onComplete(Object o) {
        Log.d("sss", "onComplete");
        // The response is cast to JSONObject; a non-zero ret or a missing field is reported as a login error.
        JSONObject response = (JSONObject) o;
        try {
            int ret = response.getInt("ret");
            if (ret == 0) {
                String openId = response.getString("openid");
                String accessToken = response.getString("access_token");
                String expires = response.getString("expires_in");
                // The id and token must be set before getQQToken is read, since UserInfo is built
                // from that token.
                owner.tencent.setOpenId(openId);
                owner.tencent.setAccessToken(accessToken, expires);
                UserInfo userInfo = new UserInfo(owner.context, owner.tencent.getQQToken());
                userInfo.getUserInfo(new QqUserInfoListener(owner, owner.context, "get_simple_userinfo"));
            } else {
                owner.callback.onLoginError(ret, response.optString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // optInt yields 0 when ret is missing, so a missing field can be reported with code 0.
            owner.callback.onLoginError(response.optInt("ret"), e.getMessage());
        }
    }

    @Override
    public void onError(UiError uiError) {
        owner.callback.onLoginError(uiError.errorCode, uiError.errorMessage);
    }

    /**
     * Cancelling notifies nobody; the callback gets neither success nor error.
     */
    @Override
    public void onCancel() {

    }
}
