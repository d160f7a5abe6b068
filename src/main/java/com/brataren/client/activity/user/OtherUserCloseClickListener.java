/*
 * Close-button handler for OtherUserActivity; it keeps only the activity reference it was built
 * with.
 */
package com.brataren.client.activity.user;

import android.view.View;

class OtherUserCloseClickListener implements View.OnClickListener {
    final OtherUserActivity activity;

    OtherUserCloseClickListener(OtherUserActivity myActivity) {
        activity = myActivity;
    }
    @Override
    public void onClick(View v) {
        // Any click closes the screen through finishWithAnimation().
        activity.finishWithAnimation();
    }
}
