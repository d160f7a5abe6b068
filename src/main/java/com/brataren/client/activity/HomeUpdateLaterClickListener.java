/*
 * Handles the later button of the home screen's update prompt; the listener starts nothing itself,
 * so no update download begins.
 */
package com.brataren.client.activity;

import android.view.View;

class HomeUpdateLaterClickListener implements View.OnClickListener {

    final NewHomePageActivity activity;

    HomeUpdateLaterClickListener(NewHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Tapping only dismisses the update overlay.
        activity.hideUpdateOverlay();
    }
}
