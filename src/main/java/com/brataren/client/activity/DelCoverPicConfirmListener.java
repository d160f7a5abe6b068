package com.brataren.client.activity;

import android.view.View;

class DelCoverPicConfirmListener implements View.OnClickListener {

	final DelCoverPicActivity activity;

	DelCoverPicConfirmListener(DelCoverPicActivity activity) {

		this.activity = activity;
	}

	/**
	 * Confirm finishes the activity with the current picture urls.
	 */
	@Override
	public void onClick(View view) {

		this.activity.finishWithUrls();
	}

}
