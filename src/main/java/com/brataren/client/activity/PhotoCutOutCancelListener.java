/*
 * Cancels photo cropping by returning RESULT_CANCELED with the activity's own intent, then
 * finishing with a fade-in and slide-out-right exit.
 */
package com.brataren.client.activity;

import android.app.Activity;
import android.view.View;
import com.brataren.client.R;

class PhotoCutOutCancelListener implements View.OnClickListener {
    final PhotoCutOutActivity activity;

    PhotoCutOutCancelListener(PhotoCutOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED, activity.intent);
        activity.finish();
        // This is called after finish() so that these animations replace the default exit
        // transition.
        activity.overridePendingTransition(android.R.anim.fade_in, R.anim.screen_slide_out_right);
    }
}
