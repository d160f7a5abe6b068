/*
 * Handles the keyboard Done action in CreateLabelActivity's input. Trimmed non-empty text is added
 * as a tag unless indexOfTag already finds it, and the input is cleared in both cases.
 */
package com.brataren.client.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

//
// 标签助手软键盘监听
//
class LabelEditorActionListener implements TextView.OnEditorActionListener {

	final CreateLabelActivity activity;

	LabelEditorActionListener(CreateLabelActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {

			String text = activity.inputEdit.getEditableText().toString().trim();

			if (text.length() > 0) {

				if (activity.indexOfTag(text) < 0) {

					activity.addTag(text, true, -1);
				}

				activity.inputEdit.setText("");
			}

			// Done is consumed even when the input is empty; any other action returns false so
			// default handling runs.
			return true;
		}

		return false;
	}

}
