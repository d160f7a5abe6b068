package com.brataren.client.activity.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brataren.util.StringUtils;

class RegisterAccountTextWatcher implements TextWatcher {

	final RegisterActivity activity;

	RegisterAccountTextWatcher(RegisterActivity activity) {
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
			activity.clearAccountButton.setVisibility(View.VISIBLE);
		} else {
			activity.clearAccountButton.setVisibility(View.INVISIBLE);
		}
		// The send-code button (disabled from the start) is enabled for a valid phone number
		// unless a code was just sent and its countdown still runs. In this activity
		// enableSendCodeButton enables the button and disableSendCodeButton disables it.
		if (StringUtils.isValidPhone(s.toString()) && !activity.codeSent) {
			activity.enableSendCodeButton();
		} else {
			activity.disableSendCodeButton();
		}
	}
}
