/*
 * Click listener that closes the blueprint list's actionDialog by dismissing it and does nothing
 * else.
 */
package com.brataren.client.activity;

import android.view.View;

class BlueprintListFilterDismissListener implements View.OnClickListener {

    final BlueprintListActivity activity;

    BlueprintListFilterDismissListener(BlueprintListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.actionDialog.dismiss();
    }
}
