/*
 * Closes the answer detail screen's action dialog when the bound view is clicked, and does nothing
 * else.
 */
package com.brataren.client.activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final AnswerDetailActivity activity;

    DismissClickListener(AnswerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.actionDialog.dismiss();
    }
}
