/*
 * Later button of the About screen's update prompt: the tap only calls hideUpdateView and starts
 * no download.
 */
package com.brataren.client.activity.user;

import android.view.View;

class AboutUpdateLaterListener implements android.view.View.OnClickListener {

	final AboutActivity activity;
	
	AboutUpdateLaterListener(AboutActivity aboutActivity) {
		activity = aboutActivity;
	}
	
	@Override
	public void onClick(View v) {
        activity.hideUpdateView();
	}

}
