/*
 * Confirmation callback for leaving the publish screen. Confirming closes the activity, and
 * cancelling does nothing here.
 */
package com.brataren.client.activity;

import com.brataren.client.R;
import com.brataren.util.ConfirmDialogListener;

class PublishExitCallback implements ConfirmDialogListener {

    final PerPublishHomePageActivity activity;

    PublishExitCallback(PerPublishHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        // overridePendingTransition is called right after finish so that this exit uses the
        // fade-in and slide-down animations.
        activity.finish();
        activity.overridePendingTransition(android.R.anim.fade_in, R.anim.long_slide_down_out);
    }

    @Override
    public void onNegativeClick() {

    }
}
