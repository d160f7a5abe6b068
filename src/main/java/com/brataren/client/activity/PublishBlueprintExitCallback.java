/*
 * On the positive button, sets publishAfterUpload to 2 and then finishes with the picker slide-up
 * animation. The negative button does nothing.
 */
package com.brataren.client.activity;

import com.brataren.client.R;
import com.brataren.util.ConfirmDialogListener;

class PublishBlueprintExitCallback implements ConfirmDialogListener {

    final PublishBlueprintActivity activity;

    PublishBlueprintExitCallback(PublishBlueprintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        // The flag is set before finish() so that teardown code reading it sees the new value.
        activity.publishAfterUpload = 2;
        activity.finish();
        activity.overridePendingTransition(R.anim.picker_slide_up, R.anim.picker_hold);
    }

    @Override
    public void onNegativeClick() {
    }
}
