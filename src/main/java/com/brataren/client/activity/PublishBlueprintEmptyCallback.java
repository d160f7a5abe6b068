/*
 * Supplies a confirm-dialog callback that does nothing on either button. Closing the dialog is
 * left to the dialog itself.
 */
package com.brataren.client.activity;

import com.brataren.util.ConfirmDialogListener;

class PublishBlueprintEmptyCallback implements ConfirmDialogListener {

    final PublishBlueprintActivity activity;

    PublishBlueprintEmptyCallback(PublishBlueprintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
    }

    @Override
    public void onNegativeClick() {
    }
}
