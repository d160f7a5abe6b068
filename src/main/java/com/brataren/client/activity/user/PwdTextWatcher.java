/*
 * Shows BindPasswordActivity's ivNewPwdDelete icon while the watched field has text and hides it
 * once the field is empty; afterTextChanged is the only callback that acts.
 */
package com.brataren.client.activity.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PwdTextWatcher implements TextWatcher {

	final BindPasswordActivity activity;

	PwdTextWatcher(BindPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The clear icon shows only while the field has text.
		if (s.length() > 0) {
			activity.ivNewPwdDelete.setVisibility(View.VISIBLE);
		} else {
			// Deleting the last character gives a length of 0, so the icon hides while keeping its
			// space.
			activity.ivNewPwdDelete.setVisibility(View.INVISIBLE);
		}
	}
}
