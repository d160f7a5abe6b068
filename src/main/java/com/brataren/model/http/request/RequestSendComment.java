/*
 * Carries the fields of a new comment, each set through its own setter; int fields left unset stay
 * at Java's default 0 and String fields stay null until set.
 */
package com.brataren.model.http.request;

/**
 * Sent to /comment/addComment.
 */
public class RequestSendComment extends RequestBase {
    private String ticket;
    private int spId;
    private String content;
    private int parentId;
    private int userType;

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setSpId(int spId) {
        this.spId = spId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
