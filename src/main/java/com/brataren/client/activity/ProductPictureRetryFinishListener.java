/*
 * Dialog button listener that ends ProductPictureActivity through finishWithResult, so the caller
 * still receives a result.
 */
package com.brataren.client.activity;

import android.content.DialogInterface;

class ProductPictureRetryFinishListener implements DialogInterface.OnClickListener {

    final ProductPictureActivity activity;

    ProductPictureRetryFinishListener(ProductPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Unlike the confirm listener, this finishes without changing pickMode.
        activity.finishWithResult();
        // The dialog is dismissed after finishing, so it does not outlive the closing window.
        dialog.dismiss();
    }
}
