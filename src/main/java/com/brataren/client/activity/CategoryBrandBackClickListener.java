/*
 * Back-button handler for CategoryBrandActivity; it holds only the activity and leaves the closing
 * animation to finishWithAnimation.
 */
package com.brataren.client.activity;

import android.view.View;

/**
 * Closes the screen via finishWithAnimation; no search starts.
 */
class CategoryBrandBackClickListener implements View.OnClickListener {

    final CategoryBrandActivity activity;

    CategoryBrandBackClickListener(CategoryBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishWithAnimation();
    }
}
