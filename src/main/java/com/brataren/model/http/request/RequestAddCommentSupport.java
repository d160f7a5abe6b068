/*
 * Carries a comment id and a ticket alongside the inherited RequestBase fields.
 */
package com.brataren.model.http.request;

public class RequestAddCommentSupport extends RequestBase{
    private int commentId;//评论id
    private String ticket;//票据

    public int getCommentId() {
        return commentId;
    }

    /**
     * commentId is an int, so an unset id reads as 0.
     */
    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
