/*
 * Handles a tap on the email row of the account screen. It sets bindingState to 2 when an email is
 * already bound and to 1 otherwise, then picks the next step; taps while loading are ignored.
 */
package com.brataren.client.activity.user;

import android.view.View;

import com.brataren.client.activity.LoadState;

class AccountEmailSelectListener implements android.view.View.OnClickListener {

	final AccountAndPwdActivity activity;

	AccountEmailSelectListener(AccountAndPwdActivity accountAndPwdActivity) {
		this.activity = accountAndPwdActivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.loadState != LoadState.loading) {
			// Records LoginType.phone as bindPlatform for the steps that follow.
			activity.bindPlatform = LoginType.phone;
			if (activity.hasEmail) {
				activity.bindingState = 2;
				activity.startEmailPhoneVerification();
			} else {
				activity.bindingState = 1;
				// With no email bound, verification runs only if some other credential exists; an
				// account with none goes straight to the bind screen with an empty argument.
				if (activity.hasPassword || activity.hasPhone) {
					activity.startEmailPhoneVerification();
				} else {
					activity.startBindPhoneOrEmailActivity("");
				}
			}
		}
	}

}
