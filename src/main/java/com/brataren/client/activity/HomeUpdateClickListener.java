/*
 * Starts the APK update service when the update prompt is clicked, closing the update overlay
 * first.
 */
package com.brataren.client.activity;

import android.content.Intent;
import android.view.View;

class HomeUpdateClickListener implements View.OnClickListener {

    final NewHomePageActivity activity;

    HomeUpdateClickListener(NewHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideUpdateOverlay();
        Intent intent = new Intent(activity.context, UpdateApkService.class);
        activity.startService(intent);
    }
}
