/*
 * Password row handler on the account screen. bindingState becomes 6 when a password exists and 5
 * when it does not, and verification starts only if some credential is bound.
 */
package com.brataren.client.activity.user;

import android.view.View;

import com.brataren.client.R;
import com.brataren.client.activity.LoadState;
import com.brataren.util.ToastUtils;

class AccountPwdSelectListener implements android.view.View.OnClickListener {

	final AccountAndPwdActivity activity;

	AccountPwdSelectListener(AccountAndPwdActivity accountAndPwdActivity) {
		this.activity = accountAndPwdActivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.loadState != LoadState.loading) {
			activity.bindPlatform = LoginType.pwd;
			if (activity.hasPassword) {
				activity.bindingState = 6;
			} else {
				activity.bindingState = 5;
			}
			// Because hasPassword is part of this check, state 6 always goes to verification.
			// State 5 with neither a phone nor an email only shows the unbind_need_account toast.
			if (activity.hasPhone || activity.hasEmail || activity.hasPassword) {
				activity.startEmailPhoneVerification();
			} else
				ToastUtils.showToast(activity.context, R.string.unbind_need_account);
		}
	}
}
