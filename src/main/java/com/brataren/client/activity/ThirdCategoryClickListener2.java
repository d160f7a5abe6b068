/*
 * Close handler that leaves the third category screen through closeWithAnimation() on any tap.
 */
package com.brataren.client.activity;

import android.view.View;

class ThirdCategoryClickListener2 implements View.OnClickListener {

    final ThirdCategoryActivity activity;

    ThirdCategoryClickListener2(ThirdCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeWithAnimation();
    }
}
