/*
 * Submits a new password. The keyboard is hidden, both fields are validated, the password is
 * MD5-hashed, and one of three server paths runs. bindingState 5 modifies the bound password using
 * the ticket; any other state with a non-empty oldCode resets the password for verifyAccount;
 * otherwise requestChangePwd is called.
 */
package com.brataren.client.activity.user;

import android.view.View;

import com.brataren.client.R;
import com.brataren.client.activity.LoadState;
import com.brataren.net.ApiService;
import com.brataren.util.Md5Utils;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;

class BindPwdSubmitListener implements android.view.View.OnClickListener {

	final BindPasswordActivity activity;

	BindPwdSubmitListener(BindPasswordActivity bindPasswordActivity) {
		this.activity = bindPasswordActivity;
	}

	@Override
	public void onClick(View v) {
		// The keyboard is hidden even when a request is already loading and the tap is otherwise
		// ignored.
		activity.hideKeyboard();
		if (activity.loadState == LoadState.loading) {
			return;
		} else {
			activity.spareText = activity.editPassword.getText().toString();
			String makeSureString = activity.editMakeSurePassword.getText().toString();

			if (StringUtils.isEmpty(activity.spareText) || StringUtils.isEmpty(makeSureString)) {
				ToastUtils.showToast(activity.context, activity.getString(R.string.password_empty));
			} else if (!StringUtils.isLengthInRange(activity.spareText, 6, 20)) {
				ToastUtils.showToast(activity.context, activity.getString(R.string.password_length_error));
			} else if (!StringUtils.isEqual(activity.spareText, makeSureString)) {
				ToastUtils.showToast(activity.context, activity.getString(R.string.password_not_match));
			} else {
				activity.newPwd = Md5Utils.md5(activity.spareText);
				// The fresh hash is compared with oldPwd, so oldPwd must hold a hash in the same
				// form for a reused password to be caught. An empty oldPwd skips this check.
				if (StringUtils.isNotEmpty(activity.oldPwd) && activity.newPwd.equals(activity.oldPwd)) {
					ToastUtils.showToast(activity.context, "新密码和旧密码一致");
				} else if (activity.bindingState == 5) {
					ApiService.getInstance(activity.context).modifyBindPassword(activity.messageHandler, activity.ticket, activity.newPwd, activity.oldCode,
							102);
					activity.loadState = LoadState.loading;
				} else {
					if (StringUtils.isNotEmpty(activity.oldCode)) {
						ApiService.getInstance(activity.context).resetPassword(activity.messageHandler, activity.verifyAccount, activity.newPwd, activity.oldCode,
								103);
						activity.loadState = LoadState.loading;
					} else {
						activity.requestChangePwd();
					}
				}

			}

		}
	}

}
