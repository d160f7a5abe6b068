/*
 * Phone row handler on the account screen. It sets bindingState to 4 if a phone is bound and to 3
 * if not, then starts verification or opens the bind screen.
 */
package com.brataren.client.activity.user;

import android.view.View;

import com.brataren.client.activity.LoadState;

class AccountPhoneSelectListener implements android.view.View.OnClickListener {

	final AccountAndPwdActivity activity;

	AccountPhoneSelectListener(AccountAndPwdActivity accountAndPwdActivity) {
		this.activity = accountAndPwdActivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.loadState != LoadState.loading) {
			// bindPlatform receives LoginType.email here, and later steps read the field as set.
			activity.bindPlatform = LoginType.email;
			if (activity.hasPhone) {
				activity.bindingState = 4;
				activity.startEmailPhoneVerification();
			} else {
				activity.bindingState = 3;
				// An unbound phone needs an email or password to verify against; without either,
				// the bind screen opens directly.
				if (activity.hasEmail || activity.hasPassword) {
					activity.startEmailPhoneVerification();
				} else {
					activity.startBindPhoneOrEmailActivity("");
				}
			}
		}
	}

}
