/*
 * Receives the outcome of a third-party sign-in. On success it sends the returned
 * RequestThirdLogin to the server through ApiService, with LoginActivity's messageHandler and
 * loginRequestCode. On error it only logs the message.
 */
package com.brataren.client.activity.user;

import com.brataren.client.activity.LoadState;
import com.brataren.model.http.request.RequestThirdLogin;
import com.brataren.net.ApiService;
import com.brataren.util.Logger;
import com.brataren.util.auth.LoginCallback;

class LoginResultCallback implements LoginCallback {
    final LoginActivity activity;

    LoginResultCallback(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onLoginSuccess(RequestThirdLogin requestThirdLogin) {
        // The loading check stops a second server call while one is pending. Afterwards loadState
        // is set to loading on both paths.
        if (activity.loadState != LoadState.loading) {
            ApiService.getInstance(activity).thirdLogin(activity.messageHandler, requestThirdLogin,
                    LoginActivity.loginRequestCode);
        }
        activity.loadState = LoadState.loading;
    }

    @Override
    public void onLoginError(int code, String message) {
        Logger.error(message);
    }
}
