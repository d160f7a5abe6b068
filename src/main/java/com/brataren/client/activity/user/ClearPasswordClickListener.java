/*
 * Clears LoginActivity's password field when the attached view is tapped, by setting its text to
 * the empty string.
 */
package com.brataren.client.activity.user;

import android.view.View;

class ClearPasswordClickListener implements View.OnClickListener {
    final LoginActivity activity;

    ClearPasswordClickListener(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.passwordEdit.setText("");
    }
}
