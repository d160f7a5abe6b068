/*
 * Shows the delete confirmation for the selected publish entry, then dismisses the options dialog
 * that offered it.
 */
package com.brataren.client.activity.user;

import android.view.View;

class PublishConfirmDismissListener implements android.view.View.OnClickListener {
	final UserPublishActivity activity;
	
	PublishConfirmDismissListener(UserPublishActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.showDeleteConfirm();
		activity.optionDialog.dismiss();
	}
}
