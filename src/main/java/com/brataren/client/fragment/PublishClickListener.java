/*
 * Handles the publish button. A logged-in user goes to openUserPublish; anyone else gets
 * LoginActivity, started from the fragment with requestCodeLogin, so the login result returns to
 * the fragment and not the activity.
 */
package com.brataren.client.fragment;

import android.content.Intent;
import android.view.View;

import com.brataren.client.UserPrefs;
import com.brataren.client.activity.user.LoginActivity;

class PublishClickListener implements View.OnClickListener {
    final PublishCategoryFragment fragment;

    PublishClickListener(PublishCategoryFragment publishCategoryFragment) {
        this.fragment = publishCategoryFragment;
    }

    @Override
    public void onClick(View view) {
        if (UserPrefs.isLoggedIn(fragment.getActivity())) {
            fragment.openUserPublish();
        } else {
            Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
            fragment.startActivityForResult(intent, fragment.requestCodeLogin);
        }
    }
}
