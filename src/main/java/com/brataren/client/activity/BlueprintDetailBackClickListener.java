/*
 * Click listener that leaves the blueprint detail screen through the activity's
 * finishWithAnimation.
 */
package com.brataren.client.activity;

import android.view.View;

class BlueprintDetailBackClickListener implements View.OnClickListener {

    final BlueprintDetailActivity activity;

    BlueprintDetailBackClickListener(BlueprintDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishWithAnimation();
    }
}
