/*
 * Cancel button of the set-password screen; closes it through closeActivity, exactly as the back
 * button does.
 */
package com.brataren.client.activity.user;

import android.view.View;

class BindPwdCancelListener implements android.view.View.OnClickListener {

	final BindPasswordActivity activity;

	BindPwdCancelListener(BindPasswordActivity bindPasswordActivity) {
		this.activity = bindPasswordActivity;
	}

	@Override
	public void onClick(View v) {
		activity.closeActivity();
	}

}
