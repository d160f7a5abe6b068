/*
 * Camera option of the list's action dialog: calls takePhoto, then dismisses actionDialog, which
 * must be non-null by then.
 */
package com.brataren.client.activity;

import android.view.View;

class BlueprintListTakePhotoClickListener implements View.OnClickListener {

    final BlueprintListActivity activity;

    BlueprintListTakePhotoClickListener(BlueprintListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.takePhoto();
        activity.actionDialog.dismiss();
    }
}
