/*
 * Empties RegisterActivity's phone number field, accountInput, when its view is tapped, by setting
 * the text to an empty string.
 */
package com.brataren.client.activity.user;

import android.view.View;

class RegisterClearPhoneClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterClearPhoneClickListener(RegisterActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.accountInput.setText("");
    }
}
