// Stand-in for the Weibo SDK 3.x com.sina.weibo.sdk.auth.sso.SsoHandler, written from the app's calls. There is no
// Weibo client or server: authorize answers, later on the main looper, as a user who approved would: a Bundle with the
// uid of this process's one Weibo user (numeric, made once), a new access_token and expires_in. The token names the
// uid ("uid.random"), so that the stub server turns it into the Weibo account as a real server asks Weibo. It starts no
// activity, so authorizeCallBack has no result to hand on.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

public class SsoHandler {

    private static final String USER_UID = String.valueOf(ThreadLocalRandom.current().nextLong(1000000000L, 10000000000L));

    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    public void authorize(final WeiboAuthListener listener) {
        final Bundle values = new Bundle();
        values.putString("uid", USER_UID);
        values.putString("access_token", USER_UID + "." + UUID.randomUUID().toString().replace("-", ""));
        values.putString("expires_in", "86400");
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(values));
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
