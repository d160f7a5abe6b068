/*
 * Back button of the set-password screen; delegates to closeActivity, the same call the cancel
 * button uses.
 */
package com.brataren.client.activity.user;

import android.view.View;

class BindPwdBackListener implements android.view.View.OnClickListener {

	final BindPasswordActivity activity;

	BindPwdBackListener(BindPasswordActivity bindPasswordActivity) {
		this.activity = bindPasswordActivity;
	}

	@Override
	public void onClick(View v) {
		activity.closeActivity();
	}

}
