/*
 * Returns true for every touch, so the overlay consumes all touch events and none reach the views
 * beneath it.
 */
package com.brataren.client.activity;

import android.view.MotionEvent;
import android.view.View;

class PhotoGalleryOverlayTouchEater implements View.OnTouchListener {

    final PhotoGalleryActivity activity;

    PhotoGalleryOverlayTouchEater(PhotoGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

}
