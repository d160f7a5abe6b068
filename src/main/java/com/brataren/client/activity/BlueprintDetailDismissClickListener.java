/*
 * Click listener that only dismisses the blueprint detail activity's shared dialog field.
 */
package com.brataren.client.activity;

import android.view.View;

class BlueprintDetailDismissClickListener implements View.OnClickListener {

    final BlueprintDetailActivity activity;

    BlueprintDetailDismissClickListener(BlueprintDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
