/*
 * Back button of MultiImageSelectorActivity: it hands the current selectedImages to returnResult,
 * then applies the slide-bottom-in and fade-out transition.
 */
package com.brataren.client.activity;

import android.view.View;

import com.brataren.client.R;

class MultiImageBackClickListener implements View.OnClickListener {

	final MultiImageSelectorActivity activity;

	MultiImageBackClickListener(MultiImageSelectorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		this.activity.returnResult(this.activity.selectedImages);

		this.activity.overridePendingTransition(R.anim.slide_bottom_in,
				R.anim.fade_out);
	}

}
