/*
 * On confirm, starts UpdateApkService through the application object, using the activity only to
 * build the intent; the service itself starts the download.
 */
package com.brataren.client;

import android.app.Activity;
import android.content.Intent;

import com.brataren.client.activity.UpdateApkService;
import com.brataren.util.DialogCallback;

class UpdateServiceStartCallback implements DialogCallback {
    final MMIAApp app;
    final Activity activity;

    UpdateServiceStartCallback(MMIAApp app, Activity activity) {
        this.app = app;
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        Intent updateService = new Intent(activity, UpdateApkService.class);
        app.startService(updateService);
    }
}
