/*
 * Sixty-second countdown before a verification code can be resent. It disables the button when
 * created, shows the remaining seconds on each tick, and re-enables the button and the activity's
 * send state when finished.
 */
package com.brataren.client.activity.user;

import android.os.CountDownTimer;
import android.widget.Button;
import com.brataren.client.R;

/**
 * 计时获取验证码提示已经完成的对象。
 */
public class ResendCodeTimer extends CountDownTimer {

    final RetrieveActivity activity;
    Button button;

    public ResendCodeTimer(RetrieveActivity retrieveActivity, Button sendButton) {
        // 60000 ms in total with a 1000 ms interval, so onTick runs about once per second.
        super(60000, 1000);
        this.activity = retrieveActivity;
        button = sendButton;
        button.setEnabled(false);
        activity.disableSendCodeButton();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction; for example, 59400 ms shows as 59.
        int second = (int) millisUntilFinished / 1000;
        button.setText(second + "秒后重发");
    }

    @Override
    public void onFinish() {
        button.setText(R.string.resend_code);
        button.setEnabled(true);
        // isCountingDown is cleared only here; the constructor leaves it untouched.
        activity.isCountingDown = false;
    	activity.enableSendCodeButton();
    }


}
