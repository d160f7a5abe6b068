/*
 * Handles taps on a comment's avatar or nickname by logging an analytics event named for the
 * tapped view. It then passes the comment author's user id and role to the adapter's listener.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.client.R;
import com.brataren.util.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

class CommentActionListener implements View.OnClickListener {

    final CommentViewHolder2 commentHolder;
    final AnswerDetailAdapter callbacks;

    CommentActionListener(CommentViewHolder2 commentHolder, AnswerDetailAdapter callbacks) {
        this.commentHolder = commentHolder;
        this.callbacks = callbacks;
    }

    @Override
    public void onClick(View v) {

        int position = commentHolder.getAdapterPosition();

        // Adapter position p maps to comments index p - 1, so the row at position 0 is not a
        // comment. The id and role are read before the view check, so a tap on any other view
        // still reaches onUserClick, only without an event.
        int userId = commentHolder.adapter.comments.get(position - 1).getComment().getUserId();
        String role = commentHolder.adapter.comments.get(position - 1).getComment().getRole();
        if (v.getId() == R.id.avatar) {
            MobclickAgent.onEvent(commentHolder.adapter.context, AnalyticsEvents.detailCommentUserPicture);
        } else if (v.getId() == R.id.nickname) {
            MobclickAgent.onEvent(commentHolder.adapter.context, AnalyticsEvents.detailCommentUserName);
        }
        commentHolder.adapter.listener.onUserClick(userId, role);
    }

}
