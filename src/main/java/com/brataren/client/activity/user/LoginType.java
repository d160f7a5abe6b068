package com.brataren.client.activity.user;

public enum LoginType {
	/** 邮箱 */
	email, /** 手机 */ phone, /** 密码 */ pwd, /** QQ */ qq, /** 微博 */ weibo,
}
