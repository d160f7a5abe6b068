/*
 * Handles the dialog's positive button. It records pick mode 4 on the activity, lets the activity
 * finish with its result, then dismisses the dialog.
 */
package com.brataren.client.activity;

import android.content.DialogInterface;

class ProductPictureDialogConfirmListener implements DialogInterface.OnClickListener {
    final ProductPictureActivity activity;

    ProductPictureDialogConfirmListener(ProductPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The mode is set before finishWithResult so that call can read it.
        activity.pickMode = 4;
        activity.finishWithResult();
        dialog.dismiss();
    }
}
