/*
 * Receives the result of third-party authorization on the account screen and binds the returned
 * identity to the current user. Type 0 reads an open id from the user-info JSON, and type 1 reads
 * a weibo id saved in preferences. Both then call bindAccount with userId, verifyPassword and
 * verifyType and mark the screen loading. Any other type is ignored, and errors are only logged.
 */
package com.brataren.client.activity.user;

import com.brataren.bean.QQUser;
import com.brataren.client.activity.LoadState;
import com.brataren.model.http.request.RequestThirdLogin;
import com.brataren.net.ApiService;
import com.brataren.util.JsonUtils;
import com.brataren.util.Logger;
import com.brataren.util.PrefsUtils;
import com.brataren.util.auth.LoginCallback;

class ThirdLoginResultCallback implements LoginCallback {

	final AccountAndPwdActivity activity;

	ThirdLoginResultCallback(AccountAndPwdActivity accountAndPwdActivity) {
		this.activity = accountAndPwdActivity;
	}

	// 第三方授权登录成功，绑定账号
	@Override
	public void onLoginSuccess(RequestThirdLogin request) {

		if (request.getType() == 0) {
			try {
				// A parse failure here is caught below and only printed, so loadState stays
				// unchanged and no bind request is sent.
				QQUser myInfoUser2user = (QQUser) JsonUtils.getInstance().fromJson(request.getUserInfo(), QQUser.class);
				activity.pendingId = myInfoUser2user.getOpenId();
				ApiService.getInstance(activity).bindAccount(activity.messageHandler, activity.userId, activity.pendingId, activity.verifyPassword, "",
						activity.firstCode, 0, 2, activity.verifyType, 300);
				activity.loadState = LoadState.loading;
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (1 == request.getType()) {
			// Defaults to 0 when no id has been saved, and that value is then sent as the string
			// "0".
			long weiboid = PrefsUtils.getLong(activity.context, "weiboid", 0L);
			activity.pendingId = Long.toString(weiboid);
			ApiService.getInstance(activity).bindAccount(activity.messageHandler, activity.userId, activity.pendingId, activity.verifyPassword, "",
					activity.secondCode, 0, 3, activity.verifyType, 300);
			activity.loadState = LoadState.loading;
		}
	}

	@Override
	public void onLoginError(int statusCode, String errorMsg) {
		Logger.error(errorMsg);
	}
}
