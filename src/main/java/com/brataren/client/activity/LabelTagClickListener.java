/*
 * Gives a tag view in CreateLabelActivity two-tap removal. The first tap resets all tag views
 * through refreshTagViews, then marks this one with a trailing "x". A second tap on the activated
 * view removes tagText.
 */
package com.brataren.client.activity;

import android.view.View;
import android.widget.TextView;

class LabelTagClickListener implements View.OnClickListener {

	final CreateLabelActivity activity;

	final TextView tagView;
	final String tagText;

	LabelTagClickListener(CreateLabelActivity activity, TextView tagView,
			String tagText) {

		this.activity = activity;
		this.tagView = tagView;
		this.tagText = tagText;
	}

	@Override
	public void onClick(View view) {

		if (this.tagView.isActivated()) {

			this.activity.removeTag(this.tagText);

		} else {

			this.activity.refreshTagViews();

			this.tagView.setText(this.tagView.getText() + "x");
			this.tagView.setActivated(true);
		}

	}


}
