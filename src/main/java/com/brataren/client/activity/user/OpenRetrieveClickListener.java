/*
 * Opens RetrieveActivity from the login screen with the same slide-in-from-top and fade-out
 * animation, without waiting for a result.
 */
package com.brataren.client.activity.user;

import android.content.Intent;
import android.view.View;

import com.brataren.client.R;

class OpenRetrieveClickListener implements View.OnClickListener {
    final LoginActivity activity;

    OpenRetrieveClickListener(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RetrieveActivity.class);
        activity.startActivity(intent);
        // overridePendingTransition must come right after startActivity so that it applies to this
        // transition.
        activity.overridePendingTransition(R.anim.slide_in_from_top, android.R.anim.fade_out);
    }
}
