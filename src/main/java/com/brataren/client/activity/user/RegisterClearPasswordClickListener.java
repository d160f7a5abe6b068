/*
 * Clears RegisterActivity's password field on any click, ignoring which view was clicked.
 */
package com.brataren.client.activity.user;

import android.view.View;

class RegisterClearPasswordClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterClearPasswordClickListener(RegisterActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // The field is emptied with an empty string, not null.
        activity.passwordInput.setText("");
    }
}
