/*
 * Dismisses the publish options dialog on the user publish screen and does nothing else.
 */
package com.brataren.client.activity.user;

import android.view.View;

class PublishDismissListener implements android.view.View.OnClickListener {
	
    final UserPublishActivity activity;

    PublishDismissListener(UserPublishActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
    	activity.optionDialog.dismiss();
    }
}
