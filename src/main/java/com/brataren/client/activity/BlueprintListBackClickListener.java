/*
 * Click listener that closes the blueprint list screen through the activity's closeActivity.
 */
package com.brataren.client.activity;

import android.view.View;

class BlueprintListBackClickListener implements View.OnClickListener {

    final BlueprintListActivity activity;

    BlueprintListBackClickListener(BlueprintListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeActivity();
    }
}
