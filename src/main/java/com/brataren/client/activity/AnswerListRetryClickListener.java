package com.brataren.client.activity;

import android.view.View;

class AnswerListRetryClickListener implements View.OnClickListener {

    final AnswerListActivity activity;

    AnswerListRetryClickListener(AnswerListActivity activity) {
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
