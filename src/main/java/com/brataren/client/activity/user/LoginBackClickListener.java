/*
 * Forwards a tap on its view to LoginActivity.exitLogin(); this listener adds no logic of its own.
 */
package com.brataren.client.activity.user;

import android.view.View;

class LoginBackClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginBackClickListener(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.exitLogin();
    }
}
