/*
 * Closes the question list page through the activity's closePage on click of the back button.
 */
package com.brataren.client.activity;

import android.view.View;

class QuestListBackClickListener implements View.OnClickListener {
    final QuestListActivity activity;

    QuestListBackClickListener(QuestListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closePage();
    }
}
