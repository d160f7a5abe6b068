/*
 * Toggles EmailPhoneVerificationActivity's ivPwdDelete icon with the watched field, showing it for
 * any text and hiding it when the field is empty; afterTextChanged is the only callback that acts.
 */
package com.brataren.client.activity.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PhoneEmailTextWatcher implements TextWatcher {

	final EmailPhoneVerificationActivity activity;

	PhoneEmailTextWatcher(EmailPhoneVerificationActivity activity) {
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
			activity.ivPwdDelete.setVisibility(View.VISIBLE);
		} else {
			// Once the length drops to 0, the icon hides but keeps its place in the layout.
			activity.ivPwdDelete.setVisibility(View.INVISIBLE);
		}
	}
}
