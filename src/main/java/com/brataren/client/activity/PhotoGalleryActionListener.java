/*
 * Forwards every click on its view to PhotoGalleryActivity.finishWithResult and keeps no state of
 * its own.
 */
package com.brataren.client.activity;

import android.view.View;

class PhotoGalleryActionListener implements View.OnClickListener {

    final PhotoGalleryActivity activity;

    PhotoGalleryActionListener(PhotoGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishWithResult();
    }
}
