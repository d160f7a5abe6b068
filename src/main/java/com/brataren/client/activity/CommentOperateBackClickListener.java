/*
 * Click listener that returns from the comment operate screen through the activity's back method.
 */
package com.brataren.client.activity;

import android.view.View;

class CommentOperateBackClickListener implements View.OnClickListener {

    final CommentOperateActivity activity;

    CommentOperateBackClickListener(CommentOperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.back();
    }
}
