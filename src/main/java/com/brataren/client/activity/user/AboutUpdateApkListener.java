/*
 * Click handler on the about screen that hides the update prompt, then starts the apk update
 * service with an explicit intent built from the activity's context.
 */
package com.brataren.client.activity.user;

import android.content.Intent;
import android.view.View;

import com.brataren.client.activity.UpdateApkService;

class AboutUpdateApkListener implements android.view.View.OnClickListener {

	final AboutActivity activity;

	AboutUpdateApkListener(AboutActivity aboutActivity) {
		activity = aboutActivity;
	}

	@Override
	public void onClick(View v) {
		// The prompt is hidden before the service starts, so it disappears as soon as the user
		// chooses to update.
		activity.hideUpdateView();
		Intent serviceIntent = new Intent(activity.context, UpdateApkService.class);
		activity.startService(serviceIntent);
	}

}
