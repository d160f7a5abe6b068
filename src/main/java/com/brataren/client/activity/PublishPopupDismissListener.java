/*
 * Click handler for a popup control that closes the photo source dialog without starting a picker
 * or the camera. It leaves pickSource as it was.
 */
package com.brataren.client.activity;

import android.view.View;

class PublishPopupDismissListener implements View.OnClickListener {

    final PerPublishHomePageActivity activity;

    PublishPopupDismissListener(PerPublishHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only dismisses the popup held in photoSourceDialog.
        activity.photoSourceDialog.dismiss();
    }
}
