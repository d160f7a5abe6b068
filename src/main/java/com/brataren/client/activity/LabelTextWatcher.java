/*
 * Checks CreateLabelActivity's label input on every change. It swaps the border drawable depending
 * on whether text is present and strips invalid characters. Text of four or more characters is
 * right-aligned. Input over 20 bytes is cut back, and a comma, full-width comma or enumeration
 * comma ends the current tag, which then goes to addTagText.
 */
package com.brataren.client.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;

import com.brataren.client.R;
import com.brataren.util.AppUtils;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;

//
// 文本变化监听
//
class LabelTextWatcher implements TextWatcher {

	final CreateLabelActivity activity;

	LabelTextWatcher(CreateLabelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String content = activity.inputEdit.getEditableText().toString().trim();

		if (StringUtils.isNotEmpty(content)) {
			activity.inputEdit
					.setBackgroundResource(R.drawable.input_pass_border_line_bg);
		} else {
			activity.inputEdit
					.setBackgroundResource(R.drawable.input_border_line_bg);
		}

		// The invalid characters are dropped. setText then re-enters this watcher.
		if (StringUtils.containsInvalidChar(content)) {
			ToastUtils.showToast(activity,
					activity.getString(R.string.invalid_character_tag));
			String text = StringUtils.removeEmoji(content).trim();
			activity.inputEdit.setText(text);
			if (text.length() == 0) {
				activity.inputEdit.setSelection(0);
			} else {
				activity.inputEdit.setSelection(activity.inputEdit.length());
			}
		} else {
			// 输入达到4个字符时右对齐
			if (content.length() >= 4) {
				activity.inputEdit.setGravity(Gravity.RIGHT);
			} else {
				activity.inputEdit.setGravity(Gravity.LEFT);
			}

			// Over 20 bytes: when truncateByWidth(content, 20, 1) is one of the three separators,
			// the 20-byte prefix becomes a tag; otherwise the input is replaced by that prefix and
			// the cursor goes to its end.
			if (AppUtils.getByteLength(content) > 20) {
				if (AppUtils.truncateByWidth(content, 20, 1).equals(",")
						|| AppUtils.truncateByWidth(content, 20, 1)
								.equals("，")
						|| AppUtils.truncateByWidth(content, 20, 1).equals("、")) {
					String rtext = AppUtils.truncateByWidth(content, 0, 20);
					activity.addTagText(rtext);
				} else {
					activity.inputEdit.setText(AppUtils.truncateByWidth(content,
							0, 20));
					activity.inputEdit.setSelection(AppUtils.truncateByWidth(
							content, 0, 20).length());
				}
			} else {
				// Within the limit, a separator anywhere ends the tag. The text before the first
				// separator is added, and a bare separator just clears the input.
				if (content.contains("，") || content.contains("、")
						|| content.contains(",")) {

					// Example: "red, blue" splits into "red" and " blue", and only "red" is added;
					// the limit of 2 leaves everything after the first separator in the ignored
					// second part.
					String rtext = content.split("[，、,]", 2)[0]
							.trim();

					if (rtext.length() == 0) {
						activity.inputEdit.setText("");
					} else {
						activity.addTagText(rtext);
					}
				}
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

}
