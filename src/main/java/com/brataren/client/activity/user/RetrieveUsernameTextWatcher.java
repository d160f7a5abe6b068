package com.brataren.client.activity.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brataren.util.StringUtils;

class RetrieveUsernameTextWatcher implements TextWatcher {

	final RetrieveActivity activity;

	RetrieveUsernameTextWatcher(RetrieveActivity activity) {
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
			activity.iv_username_delete.setVisibility(View.VISIBLE);
		} else {
			activity.iv_username_delete.setVisibility(View.INVISIBLE);
		}
		// The send-code button (disabled from the start) is enabled for a phone number or e-mail
		// address unless a countdown still runs. In this activity disableSendCodeButton
		// disables the button.
		String username = s.toString();
		if ((StringUtils.isPhoneNumber(username) || StringUtils.isEmail(username))
				&& !activity.isCountingDown) {
			activity.enableSendCodeButton();
		} else {
			activity.disableSendCodeButton();
		}
	}
}
