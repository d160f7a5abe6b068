package com.brataren.client.activity.user;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Every click goes to exitLogin(); no loadState check is made here.
        activity.exitLogin();
    }
}
