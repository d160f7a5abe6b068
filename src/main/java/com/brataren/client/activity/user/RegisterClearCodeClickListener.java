package com.brataren.client.activity.user;

import android.view.View;

class RegisterClearCodeClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterClearCodeClickListener(RegisterActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.passwordInput.setText("");
    }
}
