/*
 * Opens RegisterActivity from the login screen for a result tagged with
 * LoginActivity.bindRequestCode. The new screen slides in from the top while the login screen
 * fades out.
 */
package com.brataren.client.activity.user;

import android.content.Intent;
import android.view.View;

import com.brataren.client.R;

class OpenRegisterClickListener implements View.OnClickListener {
    final LoginActivity activity;

    OpenRegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        // startActivityForResult lets LoginActivity receive the outcome when registration returns.
        activity.startActivityForResult(intent, LoginActivity.bindRequestCode);
        activity.overridePendingTransition(R.anim.slide_in_from_top, android.R.anim.fade_out);
    }
}
