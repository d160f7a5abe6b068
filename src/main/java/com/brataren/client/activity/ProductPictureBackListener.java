/*
 * Handles the back button on the product picture screen by hiding the soft keyboard first and then
 * running the activity's back handling.
 */
package com.brataren.client.activity;

import android.view.View;

class ProductPictureBackListener implements View.OnClickListener {
    final ProductPictureActivity activity;

    ProductPictureBackListener(ProductPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        activity.handleBack();
    }
}
