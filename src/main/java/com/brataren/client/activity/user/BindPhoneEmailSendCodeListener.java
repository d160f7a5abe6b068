/*
 * Validates the typed contact and asks the server to send a verification code. For bindingState 1
 * or 2 the contact is checked as an email, and for 3 or 4 as a phone number. A valid request
 * disables the send button and marks the screen loading. Any other state, or a tap during loading,
 * does nothing.
 */
package com.brataren.client.activity.user;

import android.view.View;

import com.brataren.client.R;
import com.brataren.client.activity.LoadState;
import com.brataren.net.ApiService;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;

class BindPhoneEmailSendCodeListener implements android.view.View.OnClickListener {

	final BindPhoneOrEmailActivity activity;

	BindPhoneEmailSendCodeListener(BindPhoneOrEmailActivity bindPhoneOrEmailActivity) {
		this.activity = bindPhoneOrEmailActivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.loadState == LoadState.loading) {
			return;
		}
		// Stored on the activity before validation, so even rejected input replaces the previous
		// contact.
		activity.contact = activity.editPhoneEmail.getText().toString();
		if (activity.bindingState == 1 || activity.bindingState == 2) {
			if (StringUtils.isEmpty(activity.contact)) {
				ToastUtils.showToast(activity.context, "请输入邮箱");
			} else if (!StringUtils.isEmail(activity.contact)) {
				ToastUtils.showToast(activity.context, activity.getString(R.string.account_format_error));
			} else {
				ToastUtils.showToast(activity.context, activity.getString(R.string.sending_code));
				// The email path disables the button through disableSendButton, while the phone
				// path below turns off btSendcode directly.
				activity.disableSendButton();
				ApiService.getInstance(activity.context).sendCode(activity.messageHandler, activity.contact,
						100, 0);
				// Set after the request is issued; from then on, further taps return at the top
				// until loadState changes.
				activity.loadState = LoadState.loading;
			}
		} else if (activity.bindingState == 3 || activity.bindingState == 4) {
			if (StringUtils.isEmpty(activity.contact)) {
				ToastUtils.showToast(activity.context, "请输入手机号");
			} else if (!StringUtils.isPhoneNumber(activity.contact)) {
				ToastUtils.showToast(activity.context, activity.getString(R.string.account_format_error));
			} else {
				ToastUtils.showToast(activity.context, activity.getString(R.string.sending_code));
				activity.btSendcode.setEnabled(false);
				ApiService.getInstance(activity.context).sendCode(activity.messageHandler, activity.contact,
						100, 0);
				activity.loadState = LoadState.loading;
			}
		}
	}
}
