package com.brataren.bean;

import java.io.Serializable;

/**
 * A comment (comment) with the comment it replies to (parentComment). Passed between screens as
 * the "comment" extra.
 */
public class Comment implements Serializable {
    private static final long serialVersionUID = 1L;

    private CommentBase comment;
    private CommentBase parentComment;

    public CommentBase getComment() {
        return comment;
    }

    public void setComment(CommentBase comment) {
        this.comment = comment;
    }

    public CommentBase getParentComment() {
        return parentComment;
    }
}
