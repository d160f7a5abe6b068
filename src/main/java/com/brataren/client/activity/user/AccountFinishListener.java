/*
 * Closes the account and password screen when its view is tapped, with no loading check, unlike
 * the row listeners.
 */
package com.brataren.client.activity.user;

import android.view.View;

class AccountFinishListener implements android.view.View.OnClickListener {

	final AccountAndPwdActivity activity;

	AccountFinishListener(AccountAndPwdActivity accountAndPwdActivity) {
		this.activity = accountAndPwdActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
