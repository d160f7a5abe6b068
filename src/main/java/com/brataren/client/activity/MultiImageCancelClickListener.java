/*
 * Cancel button of MultiImageSelectorActivity, which ends the picker without handing back the
 * selected images.
 */
package com.brataren.client.activity;

import android.app.Activity;
import android.view.View;

import com.brataren.client.R;

class MultiImageCancelClickListener implements View.OnClickListener {

	final MultiImageSelectorActivity activity;

	MultiImageCancelClickListener(MultiImageSelectorActivity activity) {
		this.activity = activity;
	}

	/**
	 * scanCameraImage runs before the activity ends. Cancel returns RESULT_CANCELED with
	 * no data.
	 */
	@Override
	public void onClick(View view) {

		this.activity.scanCameraImage();

		this.activity.setResult(Activity.RESULT_CANCELED);
		this.activity.finish();

		// overridePendingTransition is called right after finish so the closing transition uses
		// these animations.
		this.activity.overridePendingTransition(android.R.anim.fade_in,
				R.anim.slide_bottom_out);
	}

}
