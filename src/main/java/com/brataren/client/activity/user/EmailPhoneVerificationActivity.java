/*
 * Screen that confirms the user's identity by phone code, email code or login password, chosen by
 * the integer "type" extra (1, 2 or 3). onCreate binds the views. readVerifyType and initState
 * then load the type, along with the stored phone, email, password value and user id, from
 * UserPrefs. setupViews uses those values to configure the form and the bottom sheet of other
 * methods. submitVerifyCode and verifyPassword send requests tagged 101 and 102, and handleData
 * routes each response by its tag, including tag 100 for sending a code. On success an AuthEvent
 * is posted on the EventBus and the screen closes.
 */
package com.brataren.client.activity.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.Gson;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.client.activity.JsonSwipeBackActivity;
import com.brataren.client.activity.LoadState;
import com.brataren.event.AuthEvent;
import com.brataren.model.http.request.RequestRegister;
import com.brataren.model.http.request.RequestVerifyIdentity;
import com.brataren.model.http.response.ResponseEmpty;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.Md5Utils;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;

//手机或者邮箱验证
public class EmailPhoneVerificationActivity extends JsonSwipeBackActivity {

	/**
	 * Set to this activity in onCreate and used as the Context for ApiService calls, toasts and
	 * the layout inflater.
	 */
	Context activityContext;

	/**
	 * 验证类型： 1表示手机，2表示邮箱，3表示密码
	 */
	int verifyType;
	/**
	 * 手机号或邮箱
	 */
	String account;
	/**
	 * These strings are filled from UserPrefs in initState, and the empty defaults only last until
	 * then. bindAccount holds the stored password value; only its emptiness is used, to decide
	 * whether password verification is offered.
	 */
	String phoneNumber = "";
	String emailAddress = "";
	String bindAccount = "";
	@Bind(R.id.bottomsheet)
	BottomSheetLayout bottomsheet;

	View bottomSheetView;
	@Bind(R.id.top_title)
	TextView topTitle;
	@Bind(R.id.tv_top_back)
	TextView topBtnBack;
	@Bind(R.id.et_num)
	EditText editPhoneEmail;

	@Bind(R.id.et_vcod)
	EditText editVcode;
	@Bind(R.id.bt_sendcode)
	Button btSendcode;
	@Bind(R.id.bt_next)
	Button btnNext;
	@Bind(R.id.tv_marked_words)
	TextView tvMarkedWeords;
	@Bind(R.id.llVerifyCode)
	LinearLayout llVerifyCode;
	@Bind(R.id.iv_pwd_delete)
	ImageView ivPwdDelete;
	@Bind(R.id.tv_other)
	TextView tvOther;
	/**
	 * Computed once in initState from the strings above. setupViews uses them to hide the "other
	 * method" link and any bottom-sheet option the user cannot use.
	 */
	boolean hasPhone = false;
	boolean hasEmail = false;
	boolean hasBindAccount = false;

	/**
	 * Greys out the button and blocks taps while the countdown runs after a successful send.
	 * enableSendButton restores it after a failed send or a failed request.
	 */
	public void disableSendButton() {
		btSendcode.setEnabled(false);
		btSendcode.setBackgroundResource(R.drawable.area_gray_gray);
		btSendcode.setTextColor(getResources().getColor(R.color.mediumText));
	}

	public void enableSendButton() {
		btSendcode.setTextColor(getResources().getColor(R.color.white));
		btSendcode.setBackgroundResource(R.drawable.zhubse_area_bg);
		btSendcode.setEnabled(true);
	}

	/**
	 * Created in initState around btSendcode. It is started when a send succeeds and cancelled in
	 * onDestroy.
	 */
	EmailPhoneCountDownTimer countDownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_emailphoneverify);
		overridePendingTransition(R.anim.zoom_in_no_alpha,
				R.anim.zoom_in_no_alpha);
		// The bind must come before initState and setupViews, because both use the bound views;
		// initState hands btSendcode to the timer.
		ButterKnife.bind(this);
		activityContext = this;
		readVerifyType();
		initState();
		setupViews();
	}

	private void readVerifyType() {
		// A missing extra yields -1, which initState treats as a reason to finish().
		verifyType = getIntent().getIntExtra("type",-1);
	}
	/**
	 * 是否发过验证码
	 */
	boolean codeSent;
	int userId;
	final void initState() {
		// finish() only schedules the close and does not return. The rest of initState and
		// setupViews still run, and type -1 falls into the default branch.
		if(verifyType == -1){
			finish();
		}
		codeSent = false;
		countDownTimer = new EmailPhoneCountDownTimer(this, btSendcode);

		phoneNumber = UserPrefs.getPhone(this);
		emailAddress = UserPrefs.getEmail(this);
		bindAccount = UserPrefs.getPassword(this);
		userId = UserPrefs.getUserId(this);

		hasEmail = StringUtils.isNotEmpty(emailAddress);
		hasPhone = StringUtils.isNotEmpty(phoneNumber);
		hasBindAccount = StringUtils.isNotEmpty(bindAccount);
	}
	
	

	final void setupViews() {
		
		// Types 1 and 2 show the masked stored account in a disabled field next to the code row.
		// Type 3 shows an empty, editable password field and hides the code row. account is set
		// only for 1 and 2, and it is the value submitVerifyCode sends.
		switch (verifyType) {
		case 1:
			account = phoneNumber;
			topTitle.setText("手机验证");
			editPhoneEmail.setHint("手机号");
			tvMarkedWeords.setText(R.string.tv_phone_verify_message);
			llVerifyCode.setVisibility(View.VISIBLE);
			// 显示为带星号的手机号
			editPhoneEmail.setText(maskPhone(phoneNumber));
			editPhoneEmail.setEnabled(false);
			editPhoneEmail
					.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			btSendcode.setText(R.string.bt_sure);
			enableSendButton();
			break;
		case 2:
			account = emailAddress;
			topTitle.setText("邮箱验证");
			editPhoneEmail.setHint("邮箱");
			tvMarkedWeords.setText(R.string.tv_phone_verify_message);
			llVerifyCode.setVisibility(View.VISIBLE);
			editPhoneEmail.setText(maskEmail(emailAddress));
			editPhoneEmail.setEnabled(false);
			editPhoneEmail
					.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			btSendcode.setText(R.string.bt_sure);
			enableSendButton();
			break;
		case 3:
			// 密码
			topTitle.setText("密码验证");
			editPhoneEmail.setHint("登录密码");
			tvMarkedWeords.setText(R.string.tv_password_verify_message);
			llVerifyCode.setVisibility(View.GONE);
			editPhoneEmail.setText("");
			editPhoneEmail.setEnabled(true);
			editPhoneEmail
					.setInputType(InputType.TYPE_CLASS_TEXT
							| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			break;
		default:
			break;
		}
		// The listeners are attached for every type, including the default branch.
		editPhoneEmail.addTextChangedListener(new PhoneEmailTextWatcher(this));
		ivPwdDelete.setOnClickListener(new EmailPhoneClearListener(this));
		topBtnBack.setOnClickListener(new EmailPhoneBackListener(this));
		btSendcode.setOnClickListener(new EmailPhoneVerifyListener(this));
		btnNext.setOnClickListener(new EmailPhoneNextListener(this));

		// The "other method" link is hidden when the user has neither of the two other methods,
		// for example type 1 with no email and no stored password.
		if (verifyType == 1 && !hasEmail && !hasBindAccount) {
			tvOther.setVisibility(View.GONE);
		}

		if (verifyType == 2 && !hasPhone && !hasBindAccount) {

			tvOther.setVisibility(View.GONE);
		}
		if (verifyType == 3 && !hasPhone && !hasEmail) {
			tvOther.setVisibility(View.GONE);
		}

		tvOther.setOnClickListener(new EmailPhoneBottomSheetListener(this));
		bottomSheetView = LayoutInflater.from(activityContext).inflate(
				R.layout.bottomsheet_option, bottomsheet, false);

		TextView phone = (TextView) bottomSheetView.findViewById(R.id.tv_phone);
		ImageView phoneIcon = (ImageView) bottomSheetView
				.findViewById(R.id.phone_icon);
		TextView email = (TextView) bottomSheetView.findViewById(R.id.tv_email);
		ImageView emailIcon = (ImageView) bottomSheetView
				.findViewById(R.id.email_icon);
		TextView password = (TextView) bottomSheetView
				.findViewById(R.id.tv_password);
		TextView cancel = (TextView) bottomSheetView.findViewById(R.id.cancel);

		// An option stays visible only if it is not the current method and the user has it.
		// Example: type 1 with an email but no stored password leaves the email option and cancel.
		if (verifyType == 1) {
			// 手机
			phone.setVisibility(View.GONE);
			phoneIcon.setVisibility(View.GONE);
		}
		if (verifyType == 2) {
			// 邮箱
			email.setVisibility(View.GONE);
			emailIcon.setVisibility(View.GONE);
		}
		if (verifyType == 3) {
			// 密码
			password.setVisibility(View.GONE);
		}
		if(!hasEmail){
			// 邮箱
			email.setVisibility(View.GONE);
			emailIcon.setVisibility(View.GONE);
		}
		if(!hasPhone){
			// 手机
			phone.setVisibility(View.GONE);
			phoneIcon.setVisibility(View.GONE);
		}
		if(!hasBindAccount){
			// 密码
			password.setVisibility(View.GONE);
		}
		if(!hasEmail){
			// 邮箱
			email.setVisibility(View.GONE);
			emailIcon.setVisibility(View.GONE);
		}
		if(!hasPhone){
			// 手机
			phone.setVisibility(View.GONE);
			phoneIcon.setVisibility(View.GONE);
		}

		// One listener instance is shared by cancel and all three options.
		EmailPhoneTypeSelectListener typeSelectListener = new EmailPhoneTypeSelectListener(
				this);
		cancel.setOnClickListener(typeSelectListener);
		email.setOnClickListener(typeSelectListener);
		phone.setOnClickListener(typeSelectListener);
		password.setOnClickListener(typeSelectListener);

	}

	String verifyValue;

	
	public String maskEmail(String emailAddress){
		int atPos = emailAddress.indexOf('@');
		if(atPos > 1){
			
			String maskedString = "";
			String charToMask = "*";
			String head = emailAddress.substring(0,2);
			for(int i =0 ; i < atPos - 2; i++){
				maskedString+= charToMask;
			}
			return head + maskedString + emailAddress.substring(atPos);
		}else{
			return emailAddress;
		}
	}
	
	/**
	 * Keeps indexes 0–2 and everything from index 7 on, with four stars for indexes 3–6. Example:
	 * "12345678901" becomes "123****8901". The input needs at least 7 characters, or substring
	 * throws StringIndexOutOfBoundsException.
	 */
	public String maskPhone(String phoneNumber){
		return phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
	}
	
	/**
	 * Sends the code with the account chosen in setupViews, and the response comes back to
	 * handleData under tag 101. An empty code only shows a short toast (length 0 is
	 * Toast.LENGTH_SHORT) and sends nothing.
	 */
	public void submitVerifyCode(String code) {
		if (StringUtils.isNotEmpty(code)) {
			RequestRegister request = new RequestRegister();
			request.setAccount(account);
			request.setCode(code);
			ApiService.getInstance(activityContext).checkCode(messageHandler,
					request, 101);
			loadState = LoadState.loading;
		} else {
			Toast.makeText(this, R.string.toast_verifycode_is_empty, 0).show();
		}
	}

	/**
	 * 加密后的密码
	 */
	String encryptedPassword;

	/**
	 * The text passed in is hashed here with Md5Utils.md5. The hash is kept in the field so
	 * handleData can put it into the AuthEvent. The request carries userId and verify type 3, and
	 * its response arrives under tag 102.
	 */
	public void verifyPassword(String encryptedPassword) {
		if (StringUtils.isEmpty(encryptedPassword)) {
			ToastUtils.showToast(this, "请输入密码");
		} else {
			// 验证用户输入的密码是否正确
			
			encryptedPassword = Md5Utils.md5(encryptedPassword);
			this.encryptedPassword = encryptedPassword;
			RequestVerifyIdentity request = new RequestVerifyIdentity();
			request.setUserId(userId);
			request.setVerifyType(3);
			request.setVerifyMaterial(encryptedPassword);
			ApiService.getInstance(activityContext).bindPhone(
					messageHandler, request, 102);

			loadState = LoadState.loading;
		}

	}

	@Override
	public void handleData(Message msg) {
		super.handleData(msg);
		RequestHolder respObj = (RequestHolder) msg.obj;
		int apiType = respObj.requestType;
		Gson gson = new Gson();
		// Every tag is parsed as ResponseEmpty, where status 0 means success. The requestType set
		// when the call was made selects the branch below.
		ResponseEmpty resp = gson.fromJson(respObj.response, ResponseEmpty.class);

		switch (apiType) {

		// On a successful send, the button stays disabled while countDownTimer runs and codeSent
		// becomes true. On failure, the button text goes back to the send label and the button is
		// re-enabled.
		case 100:

			if (resp.getStatus() == 0) {
				disableSendButton();
				countDownTimer.start();
				ToastUtils.showToast(activityContext,
						R.string.toast_send_vcode_succeed);
				codeSent = true;
			} else {

				ToastUtils.showToast(activityContext, "发送失败!");
				btSendcode.setText(R.string.bt_sendVcode);
				enableSendButton();
			}
			// 将加载状态恢复为正常
			loadState = LoadState.loadingSuccess;
			break;

		case 101:
			// 检验验证码
			if (resp.getStatus() == 0) {

				// The screen closes only on success; on an error the server's message is shown and
				// the user stays to retry.
				AuthEvent authEvent = new AuthEvent();
				authEvent.setVerifyType(verifyType);
				authEvent.setAccount(account);
				authEvent.setCode(verifyValue);
				de.greenrobot.event.EventBus.getDefault().post(authEvent);
				finish();
				overridePendingTransition(R.anim.zoom_out_no_alpha,
						android.R.anim.fade_out);
			}else{
				ToastUtils.showToast(activityContext, resp.getMessage());
			}

			// 将加载状态恢复为正常
			loadState = LoadState.loadingSuccess;
			break;
		case 102:

			// 检验密码
			if (resp.getStatus() == 0) {

				AuthEvent authEvent = new AuthEvent();
				// The event carries the hash saved by verifyPassword, not the text the user typed.
				authEvent.setVerifyType(3 );
				authEvent.setPassword(encryptedPassword);
				de.greenrobot.event.EventBus.getDefault().post(authEvent);
				finish();
				overridePendingTransition(R.anim.zoom_out_no_alpha,
						android.R.anim.fade_out);

			} else {
				ToastUtils.showToast(activityContext, resp.getMessage());
			}
			loadState = LoadState.loadingSuccess;
			break;

		default:
			break;
		}

	}

	@Override
	public void handleFailure(Message msg) {
		super.handleFailure(msg);
		// Re-enables the send button so the user can try again after a failed request.
		enableSendButton();
	}

	final void hideKeyboard() {
		InputMethodManager mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the soft keyboard using the window token of the view that currently has focus.
		mInputManager.hideSoftInputFromWindow(getCurrentFocus()
				.getWindowToken(), 0);
	}

	@Override
	public void onBackPressed() {
		// Routes through exitActivity so the keyboard is hidden and the same close animation is
		// used.
		exitActivity();
	}

	@Override
	protected void onDestroy() {
		// The timer is cancelled before super.onDestroy, so it stops along with the screen.
		countDownTimer.cancel();
		super.onDestroy();
	}

	public void exitActivity() {
		hideKeyboard();
		finish();
		overridePendingTransition(R.anim.zoom_in_no_alpha,
				R.anim.zoom_in_no_alpha);
	}
}
