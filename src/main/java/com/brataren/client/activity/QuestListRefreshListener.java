package com.brataren.client.activity;

import android.view.View;

class QuestListRefreshListener implements View.OnClickListener {
    final QuestListActivity activity;

    QuestListRefreshListener(QuestListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The click only closes the page through closePage.
        activity.closePage();
    }
}
