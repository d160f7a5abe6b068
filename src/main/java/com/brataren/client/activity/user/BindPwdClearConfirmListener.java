/*
 * Empties the confirm-password field of the set-password screen when its clear icon is tapped.
 */
package com.brataren.client.activity.user;

import android.view.View;

class BindPwdClearConfirmListener implements android.view.View.OnClickListener {

	final BindPasswordActivity activity;

	BindPwdClearConfirmListener(BindPasswordActivity bindPasswordActivity) {
		this.activity = bindPasswordActivity;
	}

	@Override
	public void onClick(View v) {
		activity.editMakeSurePassword.setText("");

	}

}
