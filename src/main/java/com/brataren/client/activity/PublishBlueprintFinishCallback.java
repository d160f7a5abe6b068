/*
 * On the positive button, finishes the blueprint screen with the picker slide-up animation and
 * touches no flags. The negative button does nothing.
 */
package com.brataren.client.activity;

import com.brataren.client.R;
import com.brataren.util.ConfirmDialogListener;

class PublishBlueprintFinishCallback implements ConfirmDialogListener {

    final PublishBlueprintActivity activity;

    PublishBlueprintFinishCallback(PublishBlueprintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        activity.finish();
        activity.overridePendingTransition(R.anim.picker_slide_up, R.anim.picker_hold);
    }

    @Override
    public void onNegativeClick() {
    }
}
