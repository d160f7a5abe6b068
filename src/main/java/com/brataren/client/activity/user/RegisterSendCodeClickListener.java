/*
 * Requests a verification code for the entered phone number once it is non-empty and passes
 * StringUtils.isValidPhone. It then disables the send button and marks the screen as loading.
 */
package com.brataren.client.activity.user;

import android.view.View;

import com.brataren.client.R;
import com.brataren.client.activity.LoadState;
import com.brataren.net.ApiService;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;

class RegisterSendCodeClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterSendCodeClickListener(RegisterActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // A tap during a load is ignored, so this button never sends a second code request while
        // one is in flight.
        if (activity.loadState != LoadState.loading) {
            String account = activity.accountInput.getText().toString();
            if (StringUtils.isEmpty(account)) {
                // The toast texts mean "phone number cannot be empty" and, below, "phone number
                // format is wrong".
                ToastUtils.showToast(activity, "手机号不能为空");
            } else if (!StringUtils.isValidPhone(account)) {
                ToastUtils.showToast(activity, "手机号格式错误");
            } else {
                ApiService.getInstance(activity).sendCode(activity.messageHandler, account,
                        301, 0);
                activity.disableSendCodeButton();
                activity.loadState = LoadState.loading;
                // The pending toast appears as soon as the request is issued, not when a reply
                // comes back.
                ToastUtils.showToast(activity, activity.getString(R.string.send_pending));
            }
        }
    }
}
