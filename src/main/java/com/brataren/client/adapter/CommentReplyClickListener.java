/*
 * Handles a comment row's reply button. It logs an analytics event, then copies the clicked
 * comment's id, author id, content, spId and author nickname into a new CommentBase wrapped in a
 * Comment. It passes that Comment with the row's layout position, read at click time, to
 * onReplyClick.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.Comment;
import com.brataren.bean.CommentBase;
import com.brataren.bean.CommentItem;
import com.brataren.util.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

class CommentReplyClickListener implements View.OnClickListener {
    final CommentViewHolder3 holder;
    final CommentAdapter adapter;

    CommentReplyClickListener(CommentViewHolder3 holder, CommentAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    public void onClick(View view) {
        // Counted through Umeng's MobclickAgent under the userCenterMyCommentReply event id.
        MobclickAgent.onEvent(holder.adapter.context, AnalyticsEvents.userCenterMyCommentReply);
        int position = holder.getLayoutPosition();
        CommentItem item = holder.adapter.comments.get(position);
        // Only the five fields set below are filled. The reply target is built from this row's own
        // comment, not from its parent.
        Comment comment =  new Comment();
        CommentBase commentBase = new CommentBase();
        commentBase.setCommentId(item.getCommentId());
        commentBase.setUserId(item.getUserInfo().getUserId());
        commentBase.setContent(item.getContent());
        commentBase.setSpId(item.getSpId());
        commentBase.setNickName(item.getUserInfo().getNickName());
        comment.setComment(commentBase);
        holder.adapter.listener.onReplyClick(comment, position);
    }
}
