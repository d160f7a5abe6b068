/*
 * Click listener that dismisses the blueprint detail activity's dialog and takes no further
 * action.
 */
package com.brataren.client.activity;

import android.view.View;

class BlueprintDetailConfirmClickListener implements View.OnClickListener {

    final BlueprintDetailActivity activity;

    BlueprintDetailConfirmClickListener(BlueprintDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
