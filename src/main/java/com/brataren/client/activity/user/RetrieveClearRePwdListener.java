/*
 * Clears the repeated password field on the retrieve screen when its delete icon is tapped.
 */
package com.brataren.client.activity.user;

import android.view.View;

class RetrieveClearRePwdListener implements android.view.View.OnClickListener {
	final RetrieveActivity activity;
	
	RetrieveClearRePwdListener(RetrieveActivity retrieveActivity) {
		activity = retrieveActivity;
	}

	@Override
	public void onClick(View v) {
		activity.edit_re_pwd.setText("");
	}

}
