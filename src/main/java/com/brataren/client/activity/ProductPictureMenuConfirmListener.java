/*
 * Starts taking a photo and then closes the upload dialog, in that order, on click.
 */
package com.brataren.client.activity;

import android.view.View;

class ProductPictureMenuConfirmListener implements View.OnClickListener {
    final ProductPictureActivity activity;

    ProductPictureMenuConfirmListener(ProductPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.takePhoto();
        activity.uploadDialog.dismiss();
    }
}
