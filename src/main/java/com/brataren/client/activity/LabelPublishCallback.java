/*
 * Confirm-dialog callback for CreateLabelActivity. The positive choice lets collectResult build
 * the result before finishing. The negative choice returns originalTags as the "tagList" extra
 * with RESULT_OK, dropping any edits. Both close with the same fade-in and slide-out animation.
 */
package com.brataren.client.activity;

import android.app.Activity;
import android.content.Intent;

import com.brataren.client.R;
import com.brataren.util.ConfirmDialogListener;

//
// 确认对话框回调
//
class LabelPublishCallback implements ConfirmDialogListener {

	final CreateLabelActivity activity;

	LabelPublishCallback(CreateLabelActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onPositiveClick() {

		this.activity.collectResult();

		this.activity.finish();
		this.activity.overridePendingTransition(android.R.anim.fade_in,
				R.anim.slide_bottom_out);
	}

	@Override
	public void onNegativeClick() {

		Intent intent = new Intent(this.activity, PerPublishHomePageActivity.class);

		intent.putParcelableArrayListExtra("tagList", this.activity.originalTags);

		this.activity.setResult(Activity.RESULT_OK, intent);

		this.activity.finish();
		this.activity.overridePendingTransition(android.R.anim.fade_in,
				R.anim.slide_bottom_out);
	}

}
