package com.brataren.client.activity.user;

import android.view.View;

class OtherUserRetryClickListener implements View.OnClickListener {
    final OtherUserActivity activity;

    OtherUserRetryClickListener(OtherUserActivity myActivity) {
        activity = myActivity;
    }
    @Override
    public void onClick(View v) {
        // Any click closes the screen through finishWithAnimation().
        activity.finishWithAnimation();
    }
}
