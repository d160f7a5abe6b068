/*
 * Three callbacks: a product tap, a reply on a Comment, and a user tap with id and name.
 */
package com.brataren.client.listener;

import com.brataren.bean.Comment;

public interface CommentActionListener {
    void onProductClick(int position, int commentId);
    void onReplyClick(Comment comment, int openCommentListPosition);
    void onUserClick(int parentId, String parentName);
}
