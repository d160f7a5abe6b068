/*
 * Click listener for publishing from the blueprint list. A logged-in user gets the action dialog,
 * and anyone else is sent to openLogin instead.
 */
package com.brataren.client.activity;

import android.view.View;

import com.brataren.client.UserPrefs;

class BlueprintListPublishClickListener implements  View.OnClickListener {

    final BlueprintListActivity activity;

    BlueprintListPublishClickListener(BlueprintListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (UserPrefs.isLoggedIn(activity.context))
            activity.showActionDialog();
        else
            activity.openLogin();
    }
}
