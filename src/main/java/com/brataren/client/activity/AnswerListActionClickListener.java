/*
 * Routes a click on the answer list's action view: users logged in according to UserPrefs go to
 * the publish screen, and everyone else goes to the login screen.
 */
package com.brataren.client.activity;

import android.view.View;

import com.brataren.client.UserPrefs;

class AnswerListActionClickListener implements View.OnClickListener {

    final AnswerListActivity activity;

    AnswerListActionClickListener(AnswerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (UserPrefs.isLoggedIn(activity.context)) {
            activity.openPublish();
        } else {
            activity.openLogin();
        }

    }
}
