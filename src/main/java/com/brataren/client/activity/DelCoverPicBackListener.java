package com.brataren.client.activity;

import android.view.View;

class DelCoverPicBackListener implements View.OnClickListener {

	final DelCoverPicActivity activity;

	DelCoverPicBackListener(DelCoverPicActivity activity) {

		this.activity = activity;
	}

	/**
	 * Finishes the activity with the current picture urls.
	 */
	@Override
	public void onClick(View view) {

		this.activity.finishWithUrls();
	}

}
