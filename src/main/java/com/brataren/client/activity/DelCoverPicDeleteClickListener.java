package com.brataren.client.activity;

import android.view.View;

class DelCoverPicDeleteClickListener implements View.OnClickListener {

	final DelCoverPicActivity activity;

	DelCoverPicDeleteClickListener(DelCoverPicActivity activity) {

		this.activity = activity;
	}

	/**
	 * Asks for confirmation by showing the delete dialog.
	 */
	@Override
	public void onClick(View view) {

		this.activity.showDeleteDialog();
	}

}
