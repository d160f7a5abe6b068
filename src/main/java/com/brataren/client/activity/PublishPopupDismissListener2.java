/*
 * Closes the photo source dialog from a second popup control. No picker or camera action is taken,
 * and pickSource is not touched.
 */
package com.brataren.client.activity;

import android.view.View;

class PublishPopupDismissListener2 implements View.OnClickListener {

    final PerPublishHomePageActivity activity;

    PublishPopupDismissListener2(PerPublishHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only dismisses the popup held in photoSourceDialog.
        activity.photoSourceDialog.dismiss();
    }
}
