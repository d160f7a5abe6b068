/*
 * Sets up Weibo SSO sign-in. The constructor builds the AuthInfo with app key, redirect URL and
 * scopes, wraps it in an SsoHandler and loads any stored token. login starts authorization with a
 * WeiboLoginListener, which updates accessToken and calls buildLoginRequest to produce the success
 * result.
 */
package com.brataren.util.auth;

import android.app.Activity;
import android.content.Context;

import com.brataren.model.http.request.RequestThirdLogin;
import com.brataren.util.token.TokenStore;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

/**
 * 微博登录的认证对象
 */
public class WeiboLogin implements LoginProvider {

    Context context;
    LoginCallback callback;

    AuthInfo authInfo;
    Oauth2AccessToken accessToken;

    // 微博 Web 授权类，提供登陆等功能
    SsoHandler ssoHandler;
    public SsoHandler getSsoHandler() {
        return ssoHandler;
    }

    public WeiboLogin(Context context, LoginCallback callback) {
        this.context = context;
        this.callback = callback;
        this.authInfo = new AuthInfo(context, "YOUR_WEIBO_APP_KEY",
                "http://www.app.example",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // context must be an Activity for this cast, so the provider can't be built from an
        // application context.
        this.ssoHandler = new SsoHandler((Activity) context, authInfo);
        this.accessToken = TokenStore.read(context);
    }

	@Override
	public void login () {
		ssoHandler.authorize(new WeiboLoginListener(this));
	}

    final RequestThirdLogin buildLoginRequest(String source) {
        RequestThirdLogin requestLogin = new RequestThirdLogin();
        requestLogin.setType(1);
        // The user info is whatever string the caller passes; WeiboLoginListener passes the access
        // token.
        requestLogin.setUserInfo(source);
        return requestLogin;
    }
}
