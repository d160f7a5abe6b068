/*
 * Submit button handler that calls the activity's submitReport() on every tap, with no debouncing
 * here.
 */
package com.brataren.client.activity;

import android.view.View;

class ReportCommentSubmitListener implements View.OnClickListener {
    final ReportCommentActivity activity;

    ReportCommentSubmitListener(ReportCommentActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v){
        activity.submitReport();
    }
}
