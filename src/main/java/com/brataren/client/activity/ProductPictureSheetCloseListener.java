/*
 * Dismisses the activity's pick dialog on click without resetting any picture state.
 */
package com.brataren.client.activity;

import android.view.View;

class ProductPictureSheetCloseListener implements View.OnClickListener {
    final ProductPictureActivity activity;

    ProductPictureSheetCloseListener(ProductPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickDialog.dismiss();
    }
}
