// Stand-in for the QQ open SDK's com.tencent.tauth.Tencent, written from the app's calls. There is no QQ client: login
// answers as a user who approved would (ret 0, an open id made once per process, a new access token), shareToQQ keeps
// the Bundle (getLastShareParams, for tests) and answers onComplete. Answers come later on the main looper, as the real
// ones do (through onActivityResult). Nothing is sent anywhere.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Tencent {

    /** The QQ user of this process: the same open id answers every login, as for one real account. */
    private static final String USER_OPEN_ID = UUID.randomUUID().toString().replace("-", "").toUpperCase();

    private static Bundle lastShareParams;

    private final QQToken qqToken = new QQToken();

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("ret", 0);
        answer.put("openid", USER_OPEN_ID);
        answer.put("access_token", UUID.randomUUID().toString().replace("-", "").toUpperCase());
        answer.put("expires_in", 7776000);
        final JSONObject response = new JSONObject(answer);
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(response));
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
        lastShareParams = params;
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(new JSONObject()));
    }

    /** The Bundle of the last shareToQQ, or null; not in the real SDK, for tests. */
    public static Bundle getLastShareParams() {
        return lastShareParams;
    }

    public String getOpenId() {
        return qqToken.getOpenId();
    }

    public void setOpenId(String openId) {
        qqToken.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        qqToken.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return qqToken;
    }

    /** login and shareToQQ start no QQ activity here, so no result belongs to the SDK: nothing is handled. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
