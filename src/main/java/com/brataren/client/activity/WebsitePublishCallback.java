/*
 * Confirm-dialog callback for CreateOfficialWebsiteActivity whose negative choice hands control to
 * the activity's returnResult.
 */
package com.brataren.client.activity;

import com.brataren.util.ConfirmDialogListener;

//
// 确认对话框回调
//
class WebsitePublishCallback implements ConfirmDialogListener {

	final CreateOfficialWebsiteActivity activity;

	WebsitePublishCallback(CreateOfficialWebsiteActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onPositiveClick() {

	}

	@Override
	public void onNegativeClick() {

		this.activity.returnResult();
	}

}
