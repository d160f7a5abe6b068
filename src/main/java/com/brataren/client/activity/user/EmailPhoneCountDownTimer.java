/*
 * Runs the 60-second resend countdown on the verification screen, ticking once per second.
 * Construction disables the button immediately. Ticks show the seconds left. Finishing restores
 * the send label and re-enables the button through enableSendButton. The caller must still call
 * start().
 */
package com.brataren.client.activity.user;

import android.os.CountDownTimer;
import android.widget.Button;

import com.brataren.client.R;

public class EmailPhoneCountDownTimer extends CountDownTimer {

	final EmailPhoneVerificationActivity activity;
	Button button;

	public EmailPhoneCountDownTimer(EmailPhoneVerificationActivity activity, Button button) {
		super(60000, 1000);
		this.activity = activity;
		this.button = button;
		this.button.setEnabled(false);
		activity.disableSendButton();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// The count is truncated to whole seconds, so 7999 ms left shows as 7.
		int seconds = (int) millisUntilFinished / 1000;
		this.button.setText("" + seconds + "秒后重发");
	}

	@Override
	public void onFinish() {
		this.button.setText(R.string.verification_send_vcode);
		this.button.setEnabled(true);
		activity.enableSendButton();
	}
}
