package com.brataren.client.activity;

import android.view.View;

class DelCoverPicCancelListener implements View.OnClickListener {

	final DelCoverPicActivity activity;

	DelCoverPicCancelListener(DelCoverPicActivity activity) {

		this.activity = activity;
	}

	/**
	 * Cancel asks for confirmation by showing the delete dialog.
	 */
	@Override
	public void onClick(View view) {

		this.activity.showDeleteDialog();
	}

}
