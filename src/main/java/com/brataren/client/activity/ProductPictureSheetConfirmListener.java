/*
 * Resets the activity's picture state through resetState and then dismisses the pick dialog.
 */
package com.brataren.client.activity;

import android.view.View;

class ProductPictureSheetConfirmListener implements View.OnClickListener {
    final ProductPictureActivity activity;

    ProductPictureSheetConfirmListener(ProductPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetState();
        activity.pickDialog.dismiss();
    }
}
