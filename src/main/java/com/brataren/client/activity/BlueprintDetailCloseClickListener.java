/*
 * Click listener that closes the blueprint detail activity's dialog by dismissing it and does
 * nothing else.
 */
package com.brataren.client.activity;

import android.view.View;

class BlueprintDetailCloseClickListener implements View.OnClickListener {

    final BlueprintDetailActivity activity;

    BlueprintDetailCloseClickListener(BlueprintDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
