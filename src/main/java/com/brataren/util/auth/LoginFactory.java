package com.brataren.util.auth;

import android.content.Context;

/**
 * 登录工厂类，用于产生一个对象
 */
public class LoginFactory {

	private static LoginProvider provider;

	/**
	 * 构造一个登录的接口执行对象
	 * @param context			依然需要Context上下文
	 * @param type				类型
	 * @param loginCallback		登录回调
	 * @return
	 */
	public static LoginProvider create (Context context, LoginType type, LoginCallback loginCallback) {
		
		// The provider is held statically, so each call replaces the previously created one.
		switch (type) {
		case weibo:
			provider = new WeiboLogin(context, loginCallback);
			break;
		case qq:
			provider = new QqLogin(context, loginCallback);
			break;
		default:
			break;
		}
		
		return provider;
	}
}
