/*
 * One login call that each third-party sign-in implements; results go to a LoginCallback.
 */
package com.brataren.util.auth;

public interface LoginProvider {

	/**
	 * 登录，登录的回调应单独指定
	 */
	public void login();
}
