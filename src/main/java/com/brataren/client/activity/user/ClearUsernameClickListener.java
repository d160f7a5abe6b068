/*
 * Clears LoginActivity's account field on tap, by setting the field's text to an empty string.
 */
package com.brataren.client.activity.user;

import android.view.View;

class ClearUsernameClickListener implements View.OnClickListener {
    final LoginActivity activity;

    ClearUsernameClickListener(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.accountEdit.setText("");
    }
}
