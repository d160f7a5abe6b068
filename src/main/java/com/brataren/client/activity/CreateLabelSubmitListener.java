/*
 * Adds the label typed in CreateLabelActivity's input box on click, passing the trimmed text to
 * addTagText and ignoring input that is blank after trimming.
 */
package com.brataren.client.activity;

import android.text.TextUtils;
import android.view.View;

//
// 提交输入框中的标签
//
class CreateLabelSubmitListener implements View.OnClickListener {

	final CreateLabelActivity activity;

	CreateLabelSubmitListener(CreateLabelActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		String text = activity.inputEdit.getEditableText().toString().trim();

		if (!TextUtils.isEmpty(text)) {

			activity.addTagText(text);
		}

	}

}
