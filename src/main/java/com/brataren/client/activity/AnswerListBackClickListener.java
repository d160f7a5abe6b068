/*
 * Forwards back taps to AnswerListActivity.closePage, holding only the activity it was built with.
 */
package com.brataren.client.activity;

import android.view.View;

class AnswerListBackClickListener implements View.OnClickListener {

    final AnswerListActivity activity;

    AnswerListBackClickListener(AnswerListActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the page; no reload is attempted.
     */
    @Override
    public void onClick(View view) {
        activity.closePage();
    }
}
