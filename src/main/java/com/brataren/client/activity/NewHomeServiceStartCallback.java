/*
 * Dialog callback for NewHomePageActivity that, on confirm, starts UpdateApkService with an
 * explicit intent built from the activity's context field.
 */
package com.brataren.client.activity;

import android.content.Intent;

import com.brataren.util.DialogCallback;

class NewHomeServiceStartCallback implements DialogCallback {

	final NewHomePageActivity activity;

	NewHomeServiceStartCallback(NewHomePageActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onConfirm() {

		Intent intent = new Intent(this.activity.context, UpdateApkService.class);
		this.activity.startService(intent);
	}

}
