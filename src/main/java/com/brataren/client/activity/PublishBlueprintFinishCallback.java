package com.brataren.client.activity;

import com.brataren.util.ConfirmDialogListener;

class PublishBlueprintFinishCallback implements ConfirmDialogListener {

    final PublishBlueprintActivity activity;

    PublishBlueprintFinishCallback(PublishBlueprintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        // Confirming leaves the page. The transition is set after finish() so that it applies to
        // this exit.
        activity.finish();
        activity.overridePendingTransition(2131034132, 2131034133);
    }

    @Override
    public void onNegativeClick() {
    }
}
