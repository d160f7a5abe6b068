// Stand-in for the QQ open SDK's com.tencent.connect.UserInfo, written from the app's calls. There is no QQ server:
// getUserInfo answers, later on the main looper, with the profile fields the app reads (ret, nickname, gender,
// figureurl_qq_2) for the token's open id: a nickname made from the open id, gender "男" (QQ's default) and no
// avatar URL (figureurl_qq_2 is empty, as QQ gives for a user without one).
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("ret", 0);
        answer.put("nickname", "QQ" + token.getOpenId().substring(0, 8));
        answer.put("gender", "男");
        answer.put("figureurl_qq_2", "");
        final JSONObject response = new JSONObject(answer);
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(response));
    }
}
