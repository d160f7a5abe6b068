/*
 * Checks the typed account and password, hashes the password with MD5 and posts a login through
 * ApiService, with loadState guarding against duplicate submissions. The account is kept in
 * LoginActivity.account; the password lives only in a local variable.
 */
package com.brataren.client.activity.user;

import android.view.View;

import com.brataren.client.activity.LoadState;
import com.brataren.net.ApiService;
import com.brataren.util.AnalyticsEvents;
import com.brataren.util.Md5Utils;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

class LoginSubmitClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginSubmitClickListener(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Taps during a load are ignored completely, so the fields are not even read.
        if (activity.loadState != LoadState.loading) {
            activity.account = activity.accountEdit.getText().toString();
            String password = activity.passwordEdit.getText().toString();
            if (StringUtils.isEmpty(activity.account) || StringUtils.isEmpty(password)) {
                ToastUtils.showToast(activity, "用户名或密码不能为空");
            } else {
                // The analytics event fires only for submissions that passed the empty check.
                MobclickAgent.onEvent(activity.getApplicationContext(), AnalyticsEvents.mmiaLoginSend);
                // Only the MD5 digest of the password is sent, never the typed text.
                password = Md5Utils.md5(password);
                ApiService.getInstance(activity).login(activity.messageHandler, activity.account, password,
                        LoginActivity.loginRequestCode);
                // Setting loading here blocks further submits until loadState is changed
                // elsewhere.
                activity.loadState = LoadState.loading;
            }
        }
    }
}
