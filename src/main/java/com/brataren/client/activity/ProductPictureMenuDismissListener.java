/*
 * Closes the activity's upload dialog on click and leaves all other screen state unchanged.
 */
package com.brataren.client.activity;

import android.view.View;

class ProductPictureMenuDismissListener implements View.OnClickListener {
    final ProductPictureActivity activity;

    ProductPictureMenuDismissListener(ProductPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.uploadDialog.dismiss();
    }
}
