/*
 * Submits a registration. It reads the account, code and password, checks that the code is
 * present, then that the account and password are present, then that the password is 6 to 20
 * characters. It then hashes the password with MD5 and calls ApiService.register with loadState
 * set to loading.
 */
package com.brataren.client.activity.user;

import android.view.View;

import com.brataren.client.R;
import com.brataren.client.activity.LoadState;
import com.brataren.net.ApiService;
import com.brataren.util.AnalyticsEvents;
import com.brataren.util.Md5Utils;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

class RegisterSubmitClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterSubmitClickListener(RegisterActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // The fields are read and the account stored on the activity even when a load is running
        // and the tap is then ignored.
        activity.account = activity.accountInput.getText().toString();
        String code = activity.codeInput.getText().toString();
        String password = activity.passwordInput.getText().toString();
        if (activity.loadState != LoadState.loading) {
            // The checks run in order and only the first failure shows a toast, so an empty code
            // is reported before an empty account.
            if (StringUtils.isEmpty(code)) {
                ToastUtils.showToast(activity, activity.getString(R.string.code_empty));
            } else if (StringUtils.isEmpty(activity.account) ||
                    StringUtils.isEmpty(password)) {
                ToastUtils.showToast(activity, activity.getString(R.string.account_empty));
            } else if (!StringUtils.isLengthBetween(password, 6, 20)) {
                ToastUtils.showToast(activity, activity.getString(R.string.wrong_password_format));
            } else {
                MobclickAgent.onEvent(activity.getApplicationContext(), AnalyticsEvents.mmiaRegisterSend);
                password = Md5Utils.md5(password);
                ApiService.getInstance(activity).register(activity.messageHandler, activity.account, password,
                        code, 302);
                // loading blocks both further submits and RegisterSendCodeClickListener until
                // loadState is changed elsewhere.
                activity.loadState = LoadState.loading;
            }
        }
    }
}
