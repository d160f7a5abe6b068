/*
 * Close button handler that finishes the report screen without submitting anything.
 */
package com.brataren.client.activity;

import android.view.View;

class ReportCommentCloseListener implements View.OnClickListener {
    final ReportCommentActivity activity;

    ReportCommentCloseListener(ReportCommentActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v){
        activity.finish();
    }
}
