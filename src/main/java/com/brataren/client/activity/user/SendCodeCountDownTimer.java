/*
 * Counts down 60 seconds in one-second ticks and shows the seconds left on the send-code button.
 * At the end it re-enables the button and clears the activity's codeSent flag.
 */
package com.brataren.client.activity.user;

import android.os.CountDownTimer;
import android.widget.Button;

import com.brataren.client.R;

public class SendCodeCountDownTimer extends CountDownTimer {
    final RegisterActivity activity;
    Button button;

    public SendCodeCountDownTimer(RegisterActivity registerActivity, Button btn) {
        super(60000L, 1000L);
        activity = registerActivity;
        button = btn;
        // The button is disabled when the timer is constructed, not when start() is called, so it
        // is off from creation.
        button.setEnabled(false);
        registerActivity.disableSendCodeButton();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The cast is applied before the division. 45300 ms left gives 45, shown as 45 followed by
        // the resend suffix.
        int second = ((int) millisUntilFinished / 1000);
        button.setText(second + "秒后重发");
    }

    @Override
    public void onFinish() {
        button.setText(R.string.resend_code);
        button.setEnabled(true);
        activity.codeSent = false;
        activity.enableSendCodeButton();
    }
}
