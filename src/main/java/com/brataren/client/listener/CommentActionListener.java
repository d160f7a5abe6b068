package com.brataren.client.listener;

import com.brataren.bean.Comment;

/**
 * Comment callbacks for liking, a newly added comment, and starting a reply.
 */
public interface CommentActionListener {
    void onLike(int position, int commentId);
    void onCommentAdded(Comment comment, int openCommentListPosition);
    void onReplyTo(int parentId, String parentName);
}
