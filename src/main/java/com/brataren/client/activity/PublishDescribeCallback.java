/*
 * Confirm-dialog callback for CreateDescribetionActivity. Both choices finish with RESULT_OK and a
 * "decribeContent" extra. The positive choice carries the edited content, and the negative one
 * carries originalContent, so declining hands back the text as it was. Both use the same closing
 * animation.
 */
package com.brataren.client.activity;

import android.app.Activity;
import android.content.Intent;

import com.brataren.client.R;
import com.brataren.util.ConfirmDialogListener;

//
// 确认对话框回调
//
class PublishDescribeCallback implements ConfirmDialogListener {

	final CreateDescribetionActivity activity;

	PublishDescribeCallback(CreateDescribetionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPositiveClick() {
		Intent intent = new Intent(this.activity.context,
				PerPublishHomePageActivity.class);
		intent.putExtra("decribeContent", this.activity.content);
		this.activity.setResult(Activity.RESULT_OK, intent);
		this.activity.finish();
		this.activity.overridePendingTransition(android.R.anim.fade_in,
				R.anim.slide_bottom_out);
	}

	@Override
	public void onNegativeClick() {
		Intent intent = new Intent(this.activity.context,
				PerPublishHomePageActivity.class);
		intent.putExtra("decribeContent", this.activity.originalContent);
		this.activity.setResult(Activity.RESULT_OK, intent);
		this.activity.finish();
		this.activity.overridePendingTransition(android.R.anim.fade_in,
				R.anim.slide_bottom_out);
	}

}
