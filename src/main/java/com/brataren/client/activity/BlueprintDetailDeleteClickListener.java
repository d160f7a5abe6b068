/*
 * Handles the delete entry of the detail screen's dialog.
 */
package com.brataren.client.activity;

import android.view.View;

/**
 * Asks for delete confirmation, then dismisses this dialog.
 */
class BlueprintDetailDeleteClickListener implements View.OnClickListener {

    final BlueprintDetailActivity activity;

    BlueprintDetailDeleteClickListener(BlueprintDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDelete();
        // The dialog field must be non-null here; it is dismissed after confirmDelete has been
        // called.
        activity.dialog.dismiss();
    }
}
