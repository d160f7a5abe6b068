/*
 * Handles the dialog button that just closes the dialog. No activity state changes and no result
 * is set.
 */
package com.brataren.client.activity;

import android.content.DialogInterface;

class ProductPictureDialogDismissListener implements DialogInterface.OnClickListener {
    final ProductPictureActivity activity;

    ProductPictureDialogDismissListener(ProductPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
