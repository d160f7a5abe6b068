package com.brataren.client.activity;

import android.content.DialogInterface;

class ProductPictureDialogActionListener implements DialogInterface.OnClickListener {

    final ProductPictureActivity activity;

    ProductPictureDialogActionListener(ProductPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Unlike the confirm listener, this finishes without changing pickMode.
        activity.finishWithResult();
        dialog.dismiss();
    }
}
