package com.brataren.client.activity.user;

import android.view.View;

class AboutCheckUpdateListener implements android.view.View.OnClickListener {

	final AboutActivity activity;
	
	AboutCheckUpdateListener(AboutActivity aboutActivity) {
		activity = aboutActivity;
	}
	
	@Override
	public void onClick(View v) {
        activity.hideUpdateView();
	}

}
