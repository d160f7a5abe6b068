/*
 * Empties RetrieveActivity's edit_username field when its view is tapped, by setting the field's
 * text to an empty string.
 */
package com.brataren.client.activity.user;

import android.view.View;

class RetrieveClearUsernameClickListener implements View.OnClickListener {
    final RetrieveActivity activity;

    RetrieveClearUsernameClickListener(RetrieveActivity retrieveActivity) {
        activity = retrieveActivity;
    }
    @Override
    public void onClick(View v) {
        activity.edit_username.setText("");
    }
}
