/*
 * Camera option of the publish screen's option dialog; optionDialog must be non-null when a tap
 * arrives, since it is dismissed after openCamera.
 */
package com.brataren.client.activity;

import android.view.View;

class PublishBlueprintCameraListener implements View.OnClickListener {

    final PublishBlueprintActivity activity;

    PublishBlueprintCameraListener(PublishBlueprintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the camera, then closes the option dialog.
        activity.openCamera();
        activity.optionDialog.dismiss();
    }
}
