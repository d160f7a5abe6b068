/*
 * Cancel item of the publish options dialog; dismisses the dialog without acting on the selected
 * entry.
 */
package com.brataren.client.activity.user;

import android.view.View;

class PublishCancelListener implements android.view.View.OnClickListener {
	final UserPublishActivity activity;
	
	PublishCancelListener(UserPublishActivity activity) {
		this.activity =activity;
	}

	@Override
	public void onClick(View v) {
		activity.optionDialog.dismiss();
	}
}
