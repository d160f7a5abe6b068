/*
 * Dialog button listener for ProductPictureActivity; choosing it keeps the user on the picture
 * screen, and the dialog is the only thing it acts on.
 */
package com.brataren.client.activity;

import android.content.DialogInterface;

class ProductPictureRetryDismissListener implements DialogInterface.OnClickListener {
    final ProductPictureActivity activity;

    ProductPictureRetryDismissListener(ProductPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the dialog and leaves the activity state untouched.
        dialog.dismiss();
    }
}
