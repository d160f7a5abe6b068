/*
 * Handles the report entry of the detail dialog by reporting the activity's current productId.
 */
package com.brataren.client.activity;

import android.view.View;

/**
 * Reports the open product, then closes the dialog.
 */
class BlueprintDetailReportClickListener implements View.OnClickListener {

    final BlueprintDetailActivity activity;

    BlueprintDetailReportClickListener(BlueprintDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every report from this menu passes 1 as the second argument.
        activity.reportProduct(activity.productId, 1);
        activity.dialog.dismiss();
    }
}
