/*
 * Sets or changes the account password. onCreate binds views with ButterKnife, then initData loads
 * the ticket, user id and stored password from UserPrefs, along with bindingState, verifyAccount,
 * oldCode and fromWhere from the intent. setupViews sets the title from bindingState and attaches
 * listeners to the fields and buttons. requestChangePwd sends the stored old password and the
 * newPwd field as request 101 and marks loading. On status 0, handleData saves that same newPwd to
 * UserPrefs, so newPwd must already hold the entered password when the request is sent.
 */
package com.brataren.client.activity.user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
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
import com.brataren.model.http.request.RequestChangePwd;
import com.brataren.model.http.response.ResponseEmpty;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.ToastUtils;

public class BindPasswordActivity extends JsonSwipeBackActivity {
	@Bind(R.id.top_title) TextView					 topTitle;
	@Bind(R.id.top_btn_left) ImageView 				 topBtnBack;
	@Bind(R.id.edit_password) EditText 				 editPassword;
	@Bind(R.id.edit_make_sure_password) EditText 	 editMakeSurePassword;
	@Bind(R.id.btn_ok) Button 						 btnOk;
	@Bind(R.id.tv_prompt) TextView 					 tvPrompt;
	@Bind(R.id.tv_setting_later) TextView 			 settingLater;
	@Bind(R.id.iv_new_pwd_delete) ImageView 		 ivNewPwdDelete;
	@Bind(R.id.iv_makesure_pwd_delete) ImageView 	 ivMakesurePwdDelete;
	Context 					 context;
	/**
	 * userId, ticket and oldPwd come from UserPrefs, not from the intent.
	 */
	private int 				 userId; 
	int 		    			 bindingState;
	String 						 oldPwd;
	String 						 newPwd;
	String 						 spareText;
	String 						 verifyAccount;
	String 						 oldCode;
	private String 				 fromWhere;
	
	/**
	 * The ticket is sent with every change-password request.
	 */
	String						 ticket = "";

	@Override protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_password);
		ButterKnife.bind(this);
		initData();
		setupViews();
	}

	public void initData() {
		context = this;
		ticket = UserPrefs.getTicket(context);
		userId = UserPrefs.getUserId(context);
		oldPwd = UserPrefs.getPassword(context);
		// The default is -1 when the extra is missing. That value matches neither 5 nor 6, so the
		// title and prompt keep their layout values.
		bindingState = getIntent().getIntExtra("bindingState", -1);
		verifyAccount = getIntent().getStringExtra("verifyAccount");
		oldCode = getIntent().getStringExtra("oldCode");
		fromWhere = getIntent().getStringExtra("fromWhere");
	}

	private void setupViews() {
		 
		//Handle the two initial cases: set password (5) and change password (6)
		if(bindingState == 5){ 
			topTitle.setText("设置密码");
			tvPrompt.setText(R.string.bind_password_tip);
		}
		if(bindingState == 6){
			topTitle.setText("修改密码");
			tvPrompt.setText(R.string.bind_password_tip);
		}
		//Determine whether to display the "set later" text
		if(!TextUtils.isEmpty(fromWhere) && fromWhere.equals("bindPhoneOrEmailActivity")){
			settingLater.setVisibility(View.VISIBLE);
		}else{
			settingLater.setVisibility(View.GONE);
		}
		
		// Each listener receives this activity, so they can reach its package-visible fields and
		// methods.
		editPassword.addTextChangedListener(new PwdTextWatcher(this));
		ivNewPwdDelete.setOnClickListener(new BindPwdClearListener(this));
		
		editMakeSurePassword.addTextChangedListener(new ConfirmPwdTextWatcher(this));
		ivMakesurePwdDelete.setOnClickListener(new BindPwdClearConfirmListener(this));
		
		btnOk.setOnClickListener(new BindPwdSubmitListener(this));	
		 //The return button
		 topBtnBack.setOnClickListener(new BindPwdBackListener(this));
		
		 //Prompt the next time you set
		 settingLater.setOnClickListener(new BindPwdCancelListener(this));		
	}

	@Override public void handleData(Message msg) {
		super.handleData(msg);
		// The message object is the RequestHolder carrying the raw JSON reply. Only
		// ResponseEmpty's status and message are read from it.
		RequestHolder holder = (RequestHolder) msg.obj;
		int requestType = holder.requestType;
		Gson gson = new Gson();
		ResponseEmpty empty = gson.fromJson(holder.response, ResponseEmpty.class);
		// Status 0 means success. Any other status only shows the server's message and keeps the
		// screen open.
		if(empty.getStatus()==0){
			ToastUtils.showToast(context, empty.getMessage());
			// Saving newPwd here means the next initData loads it as oldPwd, matching what the
			// server now holds.
			UserPrefs.setPassword(context, newPwd);
			setResult(Activity.RESULT_OK);
			closeActivity();
		}else{
			ToastUtils.showToast(context, empty.getMessage());
		}
		
		// loadState is reset on both outcomes, which ends the loading state set by
		// requestChangePwd.
		loadState = LoadState.loadingSuccess;
	}

	final void requestChangePwd() {
		RequestChangePwd request = new RequestChangePwd();
		request.setUserId(userId);
		request.setTicket(ticket);
		// The old password is the locally stored one, not anything the user typed on this screen.
		request.setOldPwd(oldPwd);
		request.setNewPwd(newPwd);
		ApiService.getInstance(context).changePassword(messageHandler, request, 101);
		// loadState is set after the call is queued; the reply arrives later through handleData.
		loadState = LoadState.loading;
	}
	/**
	 * 隐藏键盘
	 */
	 final void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(
				Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(BindPasswordActivity.this.getCurrentFocus()
				.getWindowToken(), 0);
	}
	 
	/**
	 * 重写回退方法
	 */
	@Override public void onBackPressed() {
		// The back key goes through closeActivity, so the keyboard is hidden and the custom exit
		// animation plays.
		closeActivity();
	}
	/**
	 * 关闭页面
	 */
	public void closeActivity() {
		// The keyboard is hidden before finish, while the focused view's window token is still
		// available.
		hideKeyboard();
		finish();
		overridePendingTransition(android.R.anim.fade_in, R.anim.zoom_exit);
	}
	
}
