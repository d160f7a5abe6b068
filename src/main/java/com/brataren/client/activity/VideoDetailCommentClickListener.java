/*
 * Handles taps on the comment bottom sheet by view id. Copy copies the comment, more opens the
 * menu, and reply first checks login. Delete depends on the user: a logged-in user deletes the
 * comment when commentUserId equals its author's id and reports it otherwise, and a guest is sent
 * to LoginActivity with request code 302. Every tap ends by closing the sheet if it is showing.
 */
package com.brataren.client.activity;

import android.content.Intent;
import android.view.View;

import com.brataren.bean.Comment;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.client.activity.user.LoginActivity;

class VideoDetailCommentClickListener implements View.OnClickListener {

    final VideoDetailActivity activity;
    final int position;
    final int commentUserId;
    final Comment comment;

    /**
     * commentUserId and comment are fixed when the listener is built, so a new listener is needed
     * for each comment shown.
     */
    VideoDetailCommentClickListener(VideoDetailActivity activity, int position, int commentUserId, Comment comment) {
        this.activity = activity;
        this.position = position;
        this.commentUserId = commentUserId;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.copy_comment:
                activity.copyComment(position);
                break;

            case R.id.more_menu:
                activity.showCommentMenu(position);
                break;

            case R.id.reply_comment:
                // When checkLoginOrRedirect() returns false, no reply opens and only the sheet
                // closes.
                if (activity.checkLoginOrRedirect())
                    activity.openCommentReply(position);
                break;

            case R.id.delete:

                if (UserPrefs.isLoggedIn(activity.context)) {
                    // Example: commentUserId 7 with comment author 7 deletes; author 9 reports
                    // instead.
                    if (commentUserId == comment.getComment().getUserId()) {
                        activity.deleteComment(position);
                    } else {
                        activity.reportComment(position);
                    }
                } else {
                    Intent intent = new Intent(activity.context, LoginActivity.class);
                    // The login result comes back to the activity with request code 302.
                    activity.startActivityForResult(intent, 302);
                    activity.overridePendingTransition(R.anim.screen_slide_in_right, android.R.anim.fade_out);
                }
                break;
        }

        // Runs after every case, including ids with no case, so dismissSheet() runs whenever
        // isSheetShowing() is true.
        if (activity.bottomSheet.isSheetShowing()) {
            activity.bottomSheet.dismissSheet();
        }
    }
}
