/*
 * Starts the camera capture through the activity and then closes the photo source popup.
 */
package com.brataren.client.activity;

import android.view.View;

class PublishPopupConfirmListener implements View.OnClickListener {

    final PerPublishHomePageActivity activity;

    PublishPopupConfirmListener(PerPublishHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.takePhoto();
        activity.photoSourceDialog.dismiss();
    }
}
