/*
 * Lets a logged-in user change their password. The screen shows the stored username. On submit it
 * checks the three fields, hashes the current and new passwords with MD5, and sends them with the
 * user id and ticket as request 101. On status 0, handleData clears the fields and finishes;
 * otherwise it shows the server's message. loadState blocks a second submit while a request is in
 * flight.
 */
package com.brataren.client.activity.user;

import android.os.Bundle;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.client.activity.JsonSwipeBackActivity;
import com.brataren.client.activity.LoadState;
import com.brataren.model.http.request.RequestChangePwd;
import com.brataren.model.http.response.ResponseEmpty;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.Md5Utils;
import com.brataren.util.ToastUtils;
import com.brataren.util.StringUtils;

public class ChangePwdActivity extends JsonSwipeBackActivity {
	@Bind(R.id.edit_pwd) 	 	EditText edit_pwd;
	@Bind(R.id.edit_newPwd) 	EditText edit_newPwd;
	@Bind(R.id.edit_rePwd) 	 	EditText edit_rePwd;
	@Bind(R.id.text_account) 	TextView text_account;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_pwd);
		ButterKnife.bind(this);
		initViews();
	}

	private void initViews() {
		String account = UserPrefs.getUsername(this);
		text_account.setText(account);
	}

	@OnClick(R.id.btn_submit) public void changePwd() {
		// Taps are ignored while a request is in flight. loadState returns to loadingSuccess in
		// handleData.
		if (loadState != LoadState.loading) {
			int userId = UserPrefs.getUserId(this);
			String ticket = UserPrefs.getTicket(this);
			//Convert captured text to string
			String pwd = edit_pwd.getText().toString();
			String newPwd = edit_newPwd.getText().toString();
			String rePwd = edit_rePwd.getText().toString();
			
			// The checks run in order: all fields filled, new password 6 to 20 characters, repeat
			// equal to the new password. Example: "abc12" has 5 characters, so it fails the length
			// check even if the repeat matches.
			if (StringUtils.isEmpty(pwd) || StringUtils.isEmpty(newPwd) || StringUtils.isEmpty(rePwd)) {
				ToastUtils.showToast(this, getString(R.string.toast_pwd_empty));
			} else if (!StringUtils.isLengthInRange(newPwd, 6, 20)) {
				ToastUtils.showToast(this, getString(R.string.toast_pwd_change_requirement));
			} else if (!StringUtils.isSame(newPwd, rePwd)) {
				ToastUtils.showToast(this, getString(R.string.toast_pwd_not_same));
			} else {
				//Convert plaintext to MD5 
				String pwdMD5 = Md5Utils.md5(pwd);
				String newPwdMD5 = Md5Utils.md5(newPwd);
				RequestChangePwd request = new RequestChangePwd();
				request.setUserId(userId);
				request.setTicket(ticket);
				request.setNewPwd(newPwdMD5);
				request.setOldPwd(pwdMD5);
				ApiService.getInstance(this).changePassword(messageHandler, request, 101);
				loadState = LoadState.loading;
			}
		}
	}

	@Override public void handleData(Message msg) {
		super.handleData(msg);
		RequestHolder holder = (RequestHolder) msg.obj;
		int requestType = holder.requestType;
		Gson gson = new Gson();
		if (requestType == 101) {
			ResponseEmpty baseResponse = gson.fromJson(holder.response, ResponseEmpty.class);
			//Modified successfully
			if (baseResponse.getStatus() == 0) {
				ToastUtils.showToast(this, getString(R.string.change_success));
				edit_newPwd.setText("");
				edit_pwd.setText("");
				edit_rePwd.setText("");
				finish();
			} else {
				ToastUtils.showToast(this, baseResponse.getMessage());
			}
		}
		// loadState is reset for any reply, so a failed change can be submitted again.
		loadState = LoadState.loadingSuccess;
	}
 
	/**
	 * The binder wires this through ChangePwdBackListener; it shares the exit path with the back
	 * key.
	 */
	@OnClick(R.id.btn_back) public void back() {
		closeActivity();
	}

	@Override public void onBackPressed() {
		closeActivity();
	}

	/**
	 * Unlike the bind screens, this close does not hide the keyboard before finishing.
	 */
	private void closeActivity() {
		finish();
		overridePendingTransition(android.R.anim.fade_in, R.anim.zoom_exit);
	}
}
