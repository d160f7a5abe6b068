/*
 * Gives the Delete key two-step tag removal in CreateLabelActivity when the input is empty. The
 * first press marks the last tag view by appending "x" and activating it, and the second press
 * removes that tag.
 */
package com.brataren.client.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.brataren.util.Logger;

//
// 标签按键监听
//
class LabelKeyListener implements View.OnKeyListener {

	final CreateLabelActivity activity;

	LabelKeyListener(CreateLabelActivity activity) {

		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int in, KeyEvent event) {
		String text = activity.inputEdit.getEditableText().toString().trim();

		if (in == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {

			Logger.error("one", "KEYCODE_DEL...");

			if (TextUtils.isEmpty(text)) {
				if (activity.selectedTags.size() >= 1) {

					// Looks up the tag view at the last index of selectedTags, so tagViews is
					// taken to be indexed the same way.
					TextView view = activity.tagViews
							.get(activity.selectedTags.size() - 1);

					if (view.isActivated()) {

						String tag = view.getText().toString().trim();
						// Drops the trailing "x" added on the first press to get back the plain
						// tag text.
						tag = tag.substring(0, tag.length() - 1);

						activity.removeTag(tag);

					} else {

						activity.refreshTagViews();

						view.setText(view.getText() + "x");

						view.setActivated(true);
					}
				}

				// The key is consumed whenever the input is empty, with or without tags; non-empty
				// text falls through so the EditText deletes a character normally.
				return true;
			}
		}

		return false;
	}

}
