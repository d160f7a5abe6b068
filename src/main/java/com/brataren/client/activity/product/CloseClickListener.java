/*
 * Finishes the report screen when its back button is clicked, without the transition override that
 * ReportActivity.onBack applies.
 */
package com.brataren.client.activity.product;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final ReportActivity activity;

    CloseClickListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
