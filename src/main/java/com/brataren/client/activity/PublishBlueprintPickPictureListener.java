/*
 * Gallery option of the publish screen's option dialog; optionDialog must be non-null when a tap
 * arrives, since it is dismissed after openPicturePicker.
 */
package com.brataren.client.activity;

import android.view.View;

class PublishBlueprintPickPictureListener implements View.OnClickListener {

    final PublishBlueprintActivity activity;

    PublishBlueprintPickPictureListener(PublishBlueprintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the picture picker, then closes the option dialog.
        activity.openPicturePicker();
        activity.optionDialog.dismiss();
    }
}
