/*
 * Registers a new account. The user enters an account, a password and a verification code, asks
 * for the code, then submits. initViews wires the click listeners and text watchers, and replies
 * return through handleData: type 301 is the code send and type 302 the registration. A successful
 * send starts a countdown on sendCodeButton; a successful registration saves the user through
 * UserPrefs and finishes with RESULT_OK.
 */
package com.brataren.client.activity.user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.client.activity.JsonSwipeBackActivity;
import com.brataren.client.activity.LoadState;
import com.brataren.model.http.response.ResponseEmpty;
import com.brataren.model.http.response.ResponseUser;
import com.brataren.net.RequestHolder;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;

/**
 * 用户注册页
 *
 */
public class RegisterActivity extends JsonSwipeBackActivity {

	ImageView backButton;
	EditText accountInput;
	ImageView clearAccountButton;
	EditText passwordInput;
	ImageView clearPasswordButton;
	EditText codeInput;
	Button sendCodeButton;
	Button registerButton;
	TextView agreementView;

	Context context;

	String account;
	/**
	 * Set true when a code send succeeds and false when one fails.
	 */
	boolean codeSent = false;
	/**
	 * Created on each successful code send and cancelled in onDestroy.
	 */
	private SendCodeCountDownTimer timer;
	/**
	 * The clickable span starts at index 7, the opening book-title bracket, so only the agreement
	 * title responds to taps.
	 */
	private String agreementText = "注册表示你同意《晴川网络服务使用协议》";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);

		initViews();
	}

	private void initViews() {
		// Set first, since later calls in this activity use context.
		context = this;

		passwordInput = (EditText) findViewById(R.id.user_password_input);
		accountInput = (EditText) findViewById(R.id.user_phone_input);
		clearAccountButton = (ImageView) findViewById(R.id.clear_phone_button);
		clearPasswordButton = (ImageView) findViewById(R.id.clear_code_button);
		codeInput = (EditText) findViewById(R.id.security_code_input);
		registerButton = (Button) findViewById(R.id.complete_register_button);
		sendCodeButton = (Button) findViewById(R.id.send_security_code_button);
		backButton = (ImageView) findViewById(R.id.back_button);
		agreementView = (TextView) findViewById(R.id.agreement_view);

		// 为协议设置高亮文本
		SpannableString spannableString = new SpannableString(agreementText);
		spannableString.setSpan(new RegisterAgreementSpan(this), 7,
				agreementText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The highlight colour is drawn behind the span while it is pressed.
		agreementView.setHighlightColor(getResources().getColor(
				R.color.translucent_text));
		// LinkMovementMethod passes taps on the text to its clickable spans; without it the span
		// would not respond.
		agreementView.setMovementMethod(LinkMovementMethod.getInstance());
		// append adds the span after any text the layout already gave agreementView.
		agreementView.append(spannableString);

		// The send-code button starts disabled. On a failed send, enableSendCodeButton
		// re-enables it.
		disableSendCodeButton();

		backButton.setOnClickListener(new RegisterBackClickListener(this));
		accountInput.addTextChangedListener(new RegisterAccountTextWatcher(
				this));
		clearAccountButton.setOnClickListener(new RegisterClearPhoneClickListener(
				this));
		passwordInput.addTextChangedListener(new RegisterPasswordTextWatcher(
				this));
		clearPasswordButton.setOnClickListener(new RegisterClearPasswordClickListener(
				this));
		sendCodeButton
				.setOnClickListener(new RegisterSendCodeClickListener(this));
		registerButton.setOnClickListener(new RegisterSubmitClickListener(this));
	}

	@Override
	public void handleData(Message msg) {
		super.handleData(msg);
		RequestHolder requestHolder = (RequestHolder) msg.obj;
		int type = requestHolder.requestType;
		Gson gson = new Gson();
		switch (type) {
		// Every code-send reply shows the server message; loadState is reset to empty whether the
		// send succeeded or failed.
		case 301:
			ResponseEmpty verifyResponse = gson.fromJson(
					requestHolder.response, ResponseEmpty.class);

			ToastUtils.showToast(RegisterActivity.this,
					verifyResponse.getMessage());
			if (verifyResponse.getStatus() == 0) {
				timer = new SendCodeCountDownTimer(this, sendCodeButton);
				timer.start();
				codeSent = true;
			} else {
				// On failure the button reads "重新发送" and becomes tappable again.
				sendCodeButton.setText("重新发送");
				codeSent = false;
				enableSendCodeButton();
			}
			loadState = LoadState.empty;
			break;
		case 302:
			ResponseUser registerResponse = gson.fromJson(
					requestHolder.response, ResponseUser.class);

			if (registerResponse.getStatus() == 0) {
				saveUser(registerResponse);
				ToastUtils.showToast(this, getString(R.string.register_success));
				loadState = LoadState.empty;
				// The result is set before finish so the calling screen receives RESULT_OK.
				this.setResult(Activity.RESULT_OK);
				finish();
			} else {
				ToastUtils.showToast(this, registerResponse.getMessage());
				loadState = LoadState.empty;
			}

			break;
		}

	}

	@Override
	public void handleFailure(Message msg) {
		super.handleFailure(msg);
		// A failed request leaves loadState as loadingFailed instead of loading.
		loadState = LoadState.loadingFailed;
	}

	@Override
	public void handleNetworkError(Message msg) {
		super.handleNetworkError(msg);
		loadState = LoadState.networkError;
	}

	/**
	 * 存储用户信息
	 */
	private void saveUser(ResponseUser registerResponse) {
		// The account type is "phone" when the account is a phone number, otherwise "email" when
		// it is an email address, otherwise an empty string.
		String type = "";

		if (StringUtils.isPhoneNumber(account)) {
			type = "phone";
		} else if (StringUtils.isEmail(account)) {
			type = "email";
		}

		UserPrefs.saveUser(this, registerResponse, account, type);
	}

	/**
	 * Greys out sendCodeButton and makes it untappable.
	 */
	public void disableSendCodeButton() {
		sendCodeButton.setEnabled(false);
		sendCodeButton.setBackgroundResource(R.drawable.white_button_selector);
		sendCodeButton
				.setTextColor(getResources().getColor(R.color.text_title));
	}

	/**
	 * Restores the blue style and makes sendCodeButton tappable again.
	 */
	public void enableSendCodeButton() {
		sendCodeButton.setTextColor(getResources()
				.getColor(R.color.button_text));
		sendCodeButton
				.setBackgroundResource(R.drawable.blue_button_function_selector);
		sendCodeButton.setEnabled(true);
	}

	@Override
	public void onBackPressed() {
		finishWithAnimation();
	}

	@Override
	protected void onDestroy() {
		// timer is null until a code send succeeds, so this check keeps onDestroy from failing
		// before then.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	/**
	 * Finishes with the screen beneath fading in while this one uses R.anim.stay.
	 */
	private void finishWithAnimation() {
		finish();
		overridePendingTransition(android.R.anim.fade_in, R.anim.stay);
	}

}
