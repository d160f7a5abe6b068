/*
 * Dialog button handler that only closes the dialog whose button was pressed, whichever button
 * that was. It changes no activity state.
 */
package com.brataren.client.activity;

import android.content.DialogInterface;

class PublishCancelDialogListener implements DialogInterface.OnClickListener {

    final PerPublishHomePageActivity activity;

    PublishCancelDialogListener(PerPublishHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
