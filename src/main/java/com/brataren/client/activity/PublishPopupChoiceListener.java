/*
 * Runs the picker chosen in the photo source popup, then closes the popup.
 */
package com.brataren.client.activity;

import android.view.View;

class PublishPopupChoiceListener implements View.OnClickListener {

    final PerPublishHomePageActivity activity;

    PublishPopupChoiceListener(PerPublishHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // pickSource 1 picks the cover image and 2 picks pictures. Any other value only dismisses
        // the popup.
        if (activity.pickSource == 1) {
            activity.pickCoverImage();
        } else if (activity.pickSource == 2) {
            activity.pickPictures();
        }
        activity.photoSourceDialog.dismiss();
    }
}
