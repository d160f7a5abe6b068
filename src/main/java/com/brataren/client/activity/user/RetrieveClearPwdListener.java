/*
 * Clears the new password field on the retrieve screen when its delete icon is tapped.
 */
package com.brataren.client.activity.user;

import android.view.View;

class RetrieveClearPwdListener implements android.view.View.OnClickListener {

	final RetrieveActivity activity;

	RetrieveClearPwdListener(RetrieveActivity retrieveActivity) {
		activity = retrieveActivity;
	}

	@Override
	public void onClick(View v) {
		activity.edit_pwd.setText("");
	}

}
