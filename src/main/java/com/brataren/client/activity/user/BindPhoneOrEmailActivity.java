/*
 * Binds or changes the user's email or phone number. bindingState from the intent picks the mode:
 * 1 sets an email, 2 changes an email, 3 sets a phone, 4 changes a phone. setupViews turns that
 * mode into accountKind (0 email, 1 phone) and codeType (0 set, 2 change). Listeners send a
 * verification code and call bindAccount. handleData routes replies by request type. Type 100 is
 * the code-send reply, which starts a countdown on btSendcode. Type 101 is the bind reply, which
 * saves the contact and either closes or, when no password is stored, opens BindPasswordActivity
 * to set one. countingDown is shared by handleData and handleFailure to decide whether the send
 * button may be re-enabled.
 */
package com.brataren.client.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.client.activity.JsonSwipeBackActivity;
import com.brataren.client.activity.LoadState;
import com.brataren.model.http.request.RequestBindAccount;
import com.brataren.model.http.response.ResponseBindAccount;
import com.brataren.model.http.response.ResponseEmpty;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.ToastUtils;
import com.brataren.util.StringUtils;

public class BindPhoneOrEmailActivity extends JsonSwipeBackActivity {
	@Bind(R.id.top_title) 				TextView 		topTitle;
	@Bind(R.id.top_btn_left) 			ImageView 		topBtnBack;
	@Bind(R.id.edit_phone_email) 		EditText 		editPhoneEmail;
	@Bind(R.id.edit_vcode) 				EditText 		editVcode;
	@Bind(R.id.btn_ok) 					Button 			btnOk;
	@Bind(R.id.tv_prompt) 				TextView 		tvPrompt;
	@Bind(R.id.iv_phone_email_delete) 	ImageView 		ivPhoneEmailDelete;
	@Bind(R.id.bt_sendcode) 			Button 			btSendcode;
	int 				bindingState;
	/**
	 * This request object is created in initData, but bindAccount passes its values directly to
	 * ApiService.
	 */
	RequestBindAccount 	request;
	String 				contact;
	private int 		accountKind;
	Context 			context;
	private int 		userId;
	private boolean 	codeSent = false;
	private String 		oldCode = "";
	String 				vcode = "";
	/**
	 * codeType stays -1 when bindingState is outside 1 to 4.
	 */
	private int 		codeType = -1;
	private String 		ticket = "";
	/**
	 * True when UserPrefs already holds a password. It decides whether a successful bind for modes
	 * 1 and 3 finishes here or moves on to password setup.
	 */
	private boolean 	accountBound = false;
	/**
	 * True from a successful code send until the countdown resets it. While it is true, a failed
	 * request leaves the send button disabled.
	 */
	boolean 			countingDown = false;
	private int 		verifyType;
	private String 		verifyPassword;
	private BindPhoneCountDownTimer timer;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_phoneoremail);
		ButterKnife.bind(this);
		initData();
		setupViews();
	}

	public void initData() {
		context = this;
		ticket = UserPrefs.getTicket(context);
		request = new RequestBindAccount();
		bindingState = getIntent().getIntExtra("bindingState", -1);
		oldCode = getIntent().getStringExtra("oldCode");
		verifyType = getIntent().getIntExtra("verifyType", -1);
		verifyPassword = getIntent().getStringExtra("verifyPassword");
		userId = UserPrefs.getUserId(context);
		// Example: with no stored password, modes 1 and 3 label the button "下一步" and later open
		// BindPasswordActivity; with one stored, the label is "完成" and the screen simply closes.
		accountBound = StringUtils.isNotEmpty(UserPrefs.getPassword(context));
	}

	private void setupViews() {
		 
		//默认 设置验证码按钮不可点击
		disableSendButton();
		//Handle the four initial cases: 1 set email, 2 change email, 3 set phone, 4 change phone
		if(bindingState == 1){
			topTitle.setText("设置邮箱");
			editPhoneEmail.setHint("邮箱");
			this.accountKind = 0;
			this.codeType = 0;
			tvPrompt.setText(R.string.bind_email_tip);
			if(accountBound){
				btnOk.setText("完成");
			}else{
				btnOk.setText("下一步");
			}
			
		}
		
		if(bindingState == 2){
			topTitle.setText("修改邮箱");
			editPhoneEmail.setHint("邮箱");
			this.accountKind = 0;
			// The change modes use codeType 2 and the set modes use 0. This value goes to the
			// server together with oldCode.
			this.codeType = 2;
			tvPrompt.setText(R.string.change_email_tip);
			btnOk.setText("完成");
		}
		if(bindingState == 3){
			topTitle.setText("设置手机号");
			editPhoneEmail.setHint("手机号");
			this.accountKind = 1;
			this.codeType = 0;
			tvPrompt.setText(R.string.bind_mobile_tip);
			if(accountBound){
				btnOk.setText("完成");
			}else{
				btnOk.setText("下一步");
			}
		}
		
		if(bindingState == 4){
			topTitle.setText("修改手机号");
			editPhoneEmail.setHint("手机号");
			this.accountKind = 1;
			this.codeType = 2;
			tvPrompt.setText(R.string.change_mobile_tip);
			btnOk.setText("完成");
		}
		
		editPhoneEmail.addTextChangedListener(new BindPhoneEmailTextWatcher(this));
		
		ivPhoneEmailDelete.setOnClickListener(new BindPhoneEmailClearListener(this));
		
		//发送验证码
		btSendcode.setOnClickListener(new BindPhoneEmailSendCodeListener(this));
		
		//点击校验
		btnOk.setOnClickListener(new BindPhoneVerifyClickListener(this));
		
		//返回上一层
		topBtnBack.setOnClickListener(new BindPhoneClickListener(this));
		
		
	}

	/**
	 * Validates the contact for the current mode and then sends the bind request. Modes 1 and 2
	 * need an email, and modes 3 and 4 need a phone number. An empty or invalid entry only shows a
	 * toast. Both valid paths make the same call with request type 101, and any mode outside 1 to
	 * 4 sends nothing.
	 */
	public void bindAccount() {
		// 校验信息是否错误 
		contact = editPhoneEmail.getText().toString();
		if(bindingState == 1 || bindingState == 2){
			 if(TextUtils.isEmpty(contact)){
				 ToastUtils.showToast(context, R.string.account_empty);
			 }else{
				 if(!StringUtils.isEmail(contact)){
					 ToastUtils.showToast(context, getString(R.string.account_invalid));
				 }else{
					 //Email binding
					 ApiService.getInstance(context).bindAccount(messageHandler, ticket, contact, verifyPassword, oldCode, vcode, codeType, accountKind, verifyType, 101);
					 // The fields are passed as they stand. vcode, oldCode and verifyPassword are
					 // sent with whatever values they hold at the time of the call.
					 loadState = LoadState.loading;
				 }
			 }
		 }else if(bindingState == 3 || bindingState == 4){
			 if(TextUtils.isEmpty(contact)){
				 ToastUtils.showToast(context, R.string.account_empty);
			 }else{
				 if(!StringUtils.isPhone(contact)){
					 ToastUtils.showToast(context, getString(R.string.account_invalid));
				 }else{
					 //Bind mobile number
					 ApiService.getInstance(context).bindAccount(messageHandler, ticket, contact, verifyPassword, oldCode, vcode, codeType, accountKind, verifyType, 101);
					 loadState = LoadState.loading;
				 }
			 }
		 }

	}
   /**
    * Handle the binding mobile number mailbox
    */
	@Override public void handleData(Message msg) {
		super.handleData(msg);
		RequestHolder holder = (RequestHolder) msg.obj;
		int requestType = holder.requestType;
		Gson gson = new Gson();
		// Request type 100 is the verification-code send. Its reply only needs status and message.
		if (requestType == 100) {
			ResponseEmpty baseResponse = gson.fromJson(holder.response, ResponseEmpty.class);
			//Send verification code
			if (baseResponse.getStatus()==0) {
				//Open countdown 
				timer = new BindPhoneCountDownTimer(this, btSendcode);
				//The timer starts and the send button is disabled
				disableSendButton();
				timer.start();
				//Set of timing  to display the status
				countingDown=true;
				ToastUtils.showToast(context, R.string.send_code_success);
				
				codeSent = true;
			}else {
				//Failure to send 
				ToastUtils.showToast(context, baseResponse.getMessage());
				// On a failed send, the button gets its fetch-code label back and becomes tappable
				// again.
				btSendcode.setText(R.string.fetch_email_code);
				countingDown = false;
				//Set the state of the button to re-click can be
				enableSendButton();
			}
		}else if(requestType == 101){
			//Binding of mobile number and mailbox
			ResponseBindAccount response = gson.fromJson(holder.response, ResponseBindAccount.class);
			// On success, each mode saves the contact to the matching preference: 3 and 4 save the
			// phone, 1 and the remaining modes save the email.
			if(response.getStatus()==0){
				ToastUtils.showToast(context, response.getMessage());
				setResult(Activity.RESULT_OK);
				//Determine if the state
				if(bindingState == 3){
					UserPrefs.setPhone(context, contact);
					if(accountBound){
						closeActivity();
					}else{
						openBindPassword(vcode);
						finish();
					}
				}else if(bindingState == 4){
					UserPrefs.setPhone(context, contact);
					closeActivity();
				}else if(bindingState == 1){
					UserPrefs.setEmail(context, contact);
					if(accountBound){
						closeActivity();
					}else{
						openBindPassword(vcode);
						finish();
					}
				}else{
					UserPrefs.setEmail(context, contact);
					closeActivity();
				}
			}else{
				ToastUtils.showToast(context, response.getMessage());
			}
		}
		// loadState is reset after every reply, whatever its type or status.
		loadState = LoadState.loadingSuccess;
	}
	
	/**
	 * Set verification code button is not alive
	 */
 public void disableSendButton() {
    btSendcode.setEnabled(false);
    btSendcode.setBackgroundResource(R.drawable.grey_btn_selector);
	btSendcode.setTextColor(getResources().getColor(R.color.normal_gray_little));
 }
		
	/**
	 * The verification code button is alive
	 */
	public void enableSendButton(){
	    // Text color and background are restored before the button is enabled again, mirroring
	    // disableSendButton in reverse.
	    btSendcode.setTextColor(getResources().getColor(R.color.code_txt));
		btSendcode.setBackgroundResource(R.drawable.change_skin_btn_fg);
		btSendcode.setEnabled(true);
	}
	@Override public void handleFailure(Message msg) {
		super.handleFailure(msg);
		// A failed request also unlocks the send button, unless a countdown runs, so the user can
		// ask for a code again.
		if (!countingDown) {
			enableSendButton();
		}
	}
	/**
	 * 隐藏键盘
	 */
	 final void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(
				Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(BindPhoneOrEmailActivity.this.getCurrentFocus()
				.getWindowToken(), 0);
	}
	/**
	 * 重写回退方法
	 */
	@Override public void onBackPressed() {
		closeActivity();
	}

	@Override protected void onDestroy() {
		// timer is null when no code was ever sent successfully. Otherwise the running countdown
		// is stopped before the activity goes away.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	/**
	 * 关闭页面
	 */
	public void closeActivity() {
		hideKeyboard();
		finish();
		overridePendingTransition(android.R.anim.fade_in, R.anim.zoom_exit);
	}
	
	/**
	 * Opens the password setup page
	 */
	private void openBindPassword(String oldCode){
		// Starts BindPasswordActivity in mode 5 (set password). It passes the bound contact, this
		// screen's verification code as oldCode, and the fromWhere tag that makes that screen show
		// its "set later" link.
		Intent intent = new Intent(context, BindPasswordActivity.class);
        intent.putExtra("bindingState", 5);
	    intent.putExtra("verifyAccount", contact);
	    intent.putExtra("oldCode", oldCode);
	    intent.putExtra("fromWhere", "bindPhoneOrEmailActivity");
		startActivity(intent);
	}
	
	
}
