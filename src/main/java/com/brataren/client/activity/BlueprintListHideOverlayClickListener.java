/*
 * Click listener that hides the blueprint list's overlay, the same one onRulesClick shows through
 * showOverlay.
 */
package com.brataren.client.activity;

import android.view.View;

class BlueprintListHideOverlayClickListener implements View.OnClickListener {

    final BlueprintListActivity activity;

    BlueprintListHideOverlayClickListener(BlueprintListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideOverlay();
    }
}
