/*
 * Empties the phone or email input on the bind screen when its clear icon is tapped.
 */
package com.brataren.client.activity.user;

import android.view.View;

class BindPhoneEmailClearListener implements android.view.View.OnClickListener {

	final BindPhoneOrEmailActivity activity;

	BindPhoneEmailClearListener(BindPhoneOrEmailActivity bindPhoneOrEmailActivity) {
		this.activity = bindPhoneOrEmailActivity;
	}

	@Override
	public void onClick(View v) {
		activity.editPhoneEmail.setText("");
	}
}
