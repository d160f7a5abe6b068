/*
 * Handles the buttons of one comment's action menu in AnswerDetailFragment. It passes the
 * comment's position to the owner's reply, support, copy, delete or report method according to the
 * clicked view's id, then closes the owner's bottom sheet if it is still showing.
 */
package com.brataren.client.fragment;

import android.content.Intent;
import android.view.View;

import com.brataren.bean.Comment;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.client.activity.user.LoginActivity;

class CommentClickListener implements View.OnClickListener {
    final AnswerDetailFragment owner;

    final int position;

    final int commentUserId;

    final Comment comment;

    CommentClickListener(AnswerDetailFragment owner, int position, int commentUserId, Comment comment) {
        this.owner = owner;
        this.position = position;
        this.commentUserId = commentUserId;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_comment_reply:
                // Reply goes through only when the owner's canReply check passes; otherwise the
                // click just closes the sheet.
                if (owner.canReply()) {
                    owner.replyComment(position);
                }
                break;
            case R.id.btn_comment_support:
                owner.supportComment(position);
                break;
            case R.id.btn_comment_copy:
                owner.copyComment(position);
                break;
            case R.id.btn_comment_delete:
                // The delete button doubles as report: a logged-in user deletes when commentUserId
                // equals the comment's author id and reports otherwise, while a logged-out user is
                // sent to login with request code 302.
                if (UserPrefs.isLoggedIn(owner.getActivity())) {
                    if (commentUserId == comment.getComment().getUserId()) {
                        owner.deleteComment(position);
                    } else {
                        owner.reportComment(position);
                    }
                } else {
                    Intent intent = new Intent(owner.activity, LoginActivity.class);
                    owner.startActivityForResult(intent, 302);
                    owner.activity.overridePendingTransition(
                            R.anim.slide_in_with_alpha, android.R.anim.fade_out);
                }
                break;
        }
        if (owner.bottomSheet.isSheetShowing()) {
            owner.bottomSheet.dismissSheet();
        }
    }
}
