package com.brataren.client.activity;

import android.view.View;

class HomeClickListener implements View.OnClickListener {

    final NewHomePageActivity activity;

    HomeClickListener(NewHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Tapping only dismisses the update overlay.
        activity.hideUpdateOverlay();
    }
}
