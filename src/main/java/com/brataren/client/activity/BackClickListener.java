/*
 * Sends each tap to OtherCategoryActivity.back; the listener holds only the activity it was built
 * with.
 */
package com.brataren.client.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final OtherCategoryActivity activity;

    BackClickListener(OtherCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.back();
    }
}
