/*
 * Dialog button handler for the settings screen whose click does nothing, leaving the dialog to
 * its default button behaviour.
 */
package com.brataren.client.activity.user;

import android.content.DialogInterface;

class UserSettingNoOpDialogListener implements DialogInterface.OnClickListener {

	final UserSettingActivity activity;

	UserSettingNoOpDialogListener(UserSettingActivity userSettingActivity) {
		this.activity = userSettingActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 此处不需要做任何事

	}

}
