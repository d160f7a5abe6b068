/*
 * Forwards any click on its view to ProductPictureActivity.showPickDialog and holds no other
 * state.
 */
package com.brataren.client.activity;

import android.view.View;

class ProductPictureClickListener implements View.OnClickListener {

    final ProductPictureActivity activity;

    ProductPictureClickListener(ProductPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPickDialog();
    }
}
