/*
 * Handles taps in the action sheet for one comment, keeping its list position, an int type and the
 * Comment. Reply (after checkLogin), support and copy go to the activity, and delete either
 * deletes or reports the comment. After any tap the bottom sheet is closed if it is still showing.
 */
package com.brataren.client.activity;

import android.content.Intent;
import android.view.View;

import com.brataren.bean.Comment;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.client.activity.user.LoginActivity;

class BlueprintDetailCommentClickListener implements View.OnClickListener {

    final BlueprintDetailActivity activity;
    final int position;
    final int type;
    final Comment comment;

    BlueprintDetailCommentClickListener(BlueprintDetailActivity activity, int position, int type, Comment comment) {
        this.activity = activity;
        this.position = position;
        this.type = type;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reply:
                // editComment runs only when checkLogin returns true, whereas support and copy
                // need no login check.
                if (activity.checkLogin())
                    activity.editComment(position);
                break;
            case R.id.support:
                activity.supportComment(position);
                break;
            case R.id.copy:
                activity.copyComment(position);
                break;
            case R.id.delete:
                // A logged-out user is sent to LoginActivity with request code 302 instead, and
                // nothing is deleted or reported.
                if (!UserPrefs.isLoggedIn(activity.context)) {
                    Intent intent = new Intent(activity.context, LoginActivity.class);
                    activity.startActivityForResult(intent, 302);
                    activity.overridePendingTransition(R.anim.slide_in_from_right, android.R.anim.fade_out);
                } else {
                    // type is compared with the comment author's id: a match deletes the comment,
                    // any other value reports the comment.
                    if (type == comment.getComment().getUserId())
                        activity.deleteComment(position);
                    else
                        activity.reportComment(position);
                }
                break;
        }
        // This runs after the switch for every view id, including ids that match no case.
        if (activity.bottomSheet.isSheetShowing())
            activity.bottomSheet.dismissSheet();
    }
}
