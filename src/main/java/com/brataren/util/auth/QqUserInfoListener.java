/*
 * Turns the QQ profile response into a RequestThirdLogin. It reads nickname, gender and avatar
 * URL, adds the open id set earlier on the Tencent instance, serializes them as a QQUser to JSON
 * and passes the request to the owner's onLoginSuccess.
 */
package com.brataren.util.auth;

import android.content.Context;

import com.brataren.bean.QQUser;
import com.brataren.model.http.request.RequestThirdLogin;
import com.brataren.util.JsonUtils;
import com.brataren.util.Logger;
import com.brataren.util.StringUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

class QqUserInfoListener implements IUiListener {

    final QqLogin owner;
    private Context context;
    private String scope;

    public QqUserInfoListener(QqLogin qqLogin, Context context, String scope) {
        owner = qqLogin;
        this.context = context;
        this.scope = scope;
    }

    @Override
    public void onComplete(Object o) {
        handleUserInfo((JSONObject) o);
    }

    protected void handleUserInfo(JSONObject userInfoJson) {
        String openId = owner.tencent.getOpenId();
        String nickName = "";
        String headPicture = "";
        int sex;
        // Fields are read in order, so a failure keeps what was read before. If gender is missing,
        // the nickname survives, the avatar stays empty and sex falls back to 0.
        try {
            nickName = userInfoJson.getString("nickname");
            String g = userInfoJson.getString("gender");
            headPicture = userInfoJson.getString("figureurl_qq_2");
            // 男为 0，其余为 1
            sex = StringUtils.isEqual(g, "男") ? 0 : 1;
        } catch (JSONException e) {
            Logger.error(e.getMessage());
            sex = 0;
        }

        QQUser u = new QQUser();
        u.setOpenId(openId);
        u.setNickName(nickName);
        u.setHeadPicture(headPicture);
        u.setSex(sex);
        String json = "";
        try {
            json = JsonUtils.getInstance().toJson(u);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        RequestThirdLogin request = new RequestThirdLogin();
        // Type 0 here, while WeiboLogin builds its request with type 1.
        request.setType(0);
        request.setUserInfo(json);
        owner.callback.onLoginSuccess(request);
    }

    /**
     * Reports errorDetail, whereas QqLoginListener reports errorMessage.
     */
    @Override
    public void onError(UiError uiError) {
        owner.callback.onLoginError(uiError.errorCode, uiError.errorDetail);
    }

    @Override
    public void onCancel() {

    }
}
