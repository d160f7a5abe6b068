/*
 * Sends the report when the submit button is clicked, by calling ReportActivity.submitReport,
 * which ignores clicks while a request is pending.
 */
package com.brataren.client.activity.product;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

    final ReportActivity activity;

    SubmitClickListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitReport();
    }

}
