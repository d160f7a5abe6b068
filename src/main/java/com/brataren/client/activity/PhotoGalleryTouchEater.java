/*
 * Consumes every touch by returning true, so touches on its view never propagate to its parent or
 * to views below it.
 */
package com.brataren.client.activity;

import android.view.MotionEvent;
import android.view.View;

class PhotoGalleryTouchEater implements View.OnTouchListener {

    final PhotoGalleryActivity activity;

    PhotoGalleryTouchEater(PhotoGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

}
