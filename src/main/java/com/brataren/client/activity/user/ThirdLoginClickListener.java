/*
 * Starts a QQ or Weibo sign-in depending on which icon was tapped. It creates the platform through
 * LoginFactory with the given callback and stores the type and platform on LoginActivity.
 */
package com.brataren.client.activity.user;

import android.view.View;

import com.brataren.client.R;
import com.brataren.util.auth.LoginCallback;
import com.brataren.util.auth.LoginFactory;
import com.brataren.util.auth.LoginType;

class ThirdLoginClickListener implements View.OnClickListener {
    final LoginActivity activity;
    final LoginCallback listener;

    ThirdLoginClickListener(LoginActivity activity, LoginCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }
    @Override
    public void onClick(View v) {
        // Any other view id leaves loginType and loginPlatform unchanged, so a platform created by
        // an earlier tap would be used again.
        switch (v.getId()) {
            case R.id.iv_login_weibo:
                activity.loginType = LoginType.weibo;
                activity.loginPlatform = LoginFactory.create(activity,
                        activity.loginType, listener);
                break;
            case R.id.iv_login_qq:
                activity.loginType = LoginType.qq;
                activity.loginPlatform = LoginFactory.create(activity, activity.loginType, listener);
                break;
        }
        // The null check covers LoginFactory returning null and a tap that comes before any
        // platform has been created.
        if (activity.loginPlatform != null) {
            activity.loginPlatform.login();
        }
    }
}
