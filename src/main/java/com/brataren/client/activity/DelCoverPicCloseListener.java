/*
 * Closes DelCoverPicActivity's delete confirmation dialog on click, leaving the picture list
 * unchanged.
 */
package com.brataren.client.activity;

import android.view.View;

class DelCoverPicCloseListener implements View.OnClickListener {

	final DelCoverPicActivity activity;

	DelCoverPicCloseListener(DelCoverPicActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		this.activity.deleteDialog.dismiss();
	}

}
