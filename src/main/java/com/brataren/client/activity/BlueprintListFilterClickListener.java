package com.brataren.client.activity;

import android.view.View;

/**
 * Only hides the overlay; list data and paging stay unchanged.
 */
class BlueprintListFilterClickListener implements View.OnClickListener {

    final BlueprintListActivity activity;

    BlueprintListFilterClickListener(BlueprintListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideOverlay();
    }
}
