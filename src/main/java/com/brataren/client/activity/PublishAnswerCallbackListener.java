/*
 * Handles the answer screen's confirm dialog. The positive button closes the screen with its
 * transition; the negative button does nothing.
 */
package com.brataren.client.activity;

import com.brataren.util.ConfirmDialogListener;

class PublishAnswerCallbackListener implements ConfirmDialogListener {
    final PublishAnswerActivity activity;

    PublishAnswerCallbackListener(PublishAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        activity.closeWithTransition();
    }

    @Override
    public void onNegativeClick() {

    }
}
