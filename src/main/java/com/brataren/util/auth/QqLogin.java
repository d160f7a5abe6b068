/*
 * Starts QQ sign-in. The constructor creates the Tencent and QQAuth instances, and login sends the
 * user to QQ authorization with a QqLoginListener that continues the flow.
 */
package com.brataren.util.auth;

import android.app.Activity;
import android.content.Context;

import com.tencent.connect.auth.QQAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * QQ第三方登录对象
 */
public class QqLogin implements LoginProvider {

	Context context;
	LoginCallback callback;
	
	Tencent tencent;
	QQAuth qqAuth;

    private IUiListener listener;

    public IUiListener getListener() {
        return listener;
    }

    public QqLogin(Context context, LoginCallback callback) {
		this.context = context;
        this.callback = callback;

        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
        qqAuth = QQAuth.createInstance("YOUR_QQ_APP_ID", context);
    }
	
	@Override
	public void login() {
        listener = new QqLoginListener(this);
        // context must be an Activity, or this cast throws ClassCastException.
        tencent.login((Activity) context, "all", listener);
	}
}
