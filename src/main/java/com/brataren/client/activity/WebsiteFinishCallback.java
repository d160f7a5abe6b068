/*
 * Confirm-dialog callback for CreateOfficialWebsiteActivity. The positive choice builds the
 * result, finishes, hides the keyboard and plays the closing animation. The negative choice hands
 * off to returnResult.
 */
package com.brataren.client.activity;

import com.brataren.client.R;
import com.brataren.util.ConfirmDialogListener;

//
// 确认对话框回调
//
class WebsiteFinishCallback implements ConfirmDialogListener {

	final CreateOfficialWebsiteActivity activity;

	WebsiteFinishCallback(CreateOfficialWebsiteActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onPositiveClick() {

		// buildResult runs first so the result is in place before finish is called.
		this.activity.buildResult();

		this.activity.finish();
		this.activity.hideKeyboard();
		this.activity.overridePendingTransition(android.R.anim.fade_in,
				R.anim.slide_bottom_out);
	}

	@Override
	public void onNegativeClick() {

		this.activity.returnResult();
	}

}
