/*
 * Result channel for third-party login: either an error code and message, or the login request.
 */
package com.brataren.util.auth;

import com.brataren.model.http.request.RequestThirdLogin;

/**
 * 登录回调
 */
public interface LoginCallback {

    void onLoginError(int errorCode, String errorMsg);

    void onLoginSuccess(RequestThirdLogin userInfo);
}
