/*
 * Blocks touches on its view only while the page is loading.
 */
package com.brataren.client.activity;

import android.view.MotionEvent;
import android.view.View;

class ProductPictureLoadingTouchListener implements View.OnTouchListener {

    final ProductPictureActivity activity;

    ProductPictureLoadingTouchListener(ProductPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the event while loadState is loading; any other state returns
        // false and lets the touch through.
        return activity.loadState == PageLoadState.loading;
    }
}
