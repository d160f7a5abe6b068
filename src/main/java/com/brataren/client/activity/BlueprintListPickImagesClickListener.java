/*
 * Handles the gallery option of the list's action dialog; actionDialog must be non-null when a tap
 * arrives, since it is dismissed right after pickImages.
 */
package com.brataren.client.activity;

import android.view.View;

/**
 * Starts image picking, then closes the action dialog.
 */
class BlueprintListPickImagesClickListener implements View.OnClickListener {

    final BlueprintListActivity activity;

    BlueprintListPickImagesClickListener(BlueprintListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickImages();
        activity.actionDialog.dismiss();
    }
}
