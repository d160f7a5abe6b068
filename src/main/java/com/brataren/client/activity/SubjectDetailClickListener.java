/*
 * Closes the subject detail screen through finishWithAnimation() on any tap of the attached view.
 */
package com.brataren.client.activity;

import android.view.View;

class SubjectDetailClickListener implements View.OnClickListener {

    final SubjectDetailActivity activity;

    SubjectDetailClickListener(SubjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishWithAnimation();
    }
}
