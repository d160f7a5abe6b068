/*
 * Keeps the bind screen's controls in step with the contact field after each edit. The delete icon
 * shows only while there is text. The send button is enabled only for a well-formed email (states
 * 1 and 2) or phone number (states 3 and 4), and only while no countdown is running.
 */
package com.brataren.client.activity.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brataren.util.StringUtils;

class BindPhoneEmailTextWatcher implements TextWatcher {

	final BindPhoneOrEmailActivity activity;

	BindPhoneEmailTextWatcher(BindPhoneOrEmailActivity bindPhoneOrEmailActivity) {
		this.activity = bindPhoneOrEmailActivity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String userString = s.toString();
		if (StringUtils.isEmpty(userString)) {
			// INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift as
			// text appears and disappears.
			activity.ivPhoneEmailDelete.setVisibility(View.INVISIBLE);
		} else {
			activity.ivPhoneEmailDelete.setVisibility(View.VISIBLE);
		}
		// For any other bindingState the send button is left as it was.
		if (activity.bindingState == 1 || activity.bindingState == 2) {
			if (StringUtils.isNotEmpty(userString) && StringUtils.isEmail(userString)
					&& !activity.countingDown) {
				activity.enableSendButton();
			} else {
				activity.disableSendButton();
			}
		} else if (activity.bindingState == 3 || activity.bindingState == 4) {
			if (StringUtils.isNotEmpty(userString) && StringUtils.isPhoneNumber(userString)
					&& !activity.countingDown) {
				activity.enableSendButton();
			} else {
				activity.disableSendButton();
			}
		}

	}
}
