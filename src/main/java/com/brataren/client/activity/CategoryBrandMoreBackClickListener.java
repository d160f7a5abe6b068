/*
 * Click listener that leaves the more-brands category screen through the activity's
 * finishWithAnimation.
 */
package com.brataren.client.activity;

import android.view.View;

class CategoryBrandMoreBackClickListener implements View.OnClickListener {

    final CategoryBrandMoreActivity activity;

    CategoryBrandMoreBackClickListener(CategoryBrandMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishWithAnimation();
    }
}
