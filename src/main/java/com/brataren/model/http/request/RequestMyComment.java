/*
 * userId and ticket identify the user, and start and size choose the page; the ints default to 0
 * and ticket to null.
 */
package com.brataren.model.http.request;

/**
 * Sent to /myCenter/myComment.
 */
public class RequestMyComment extends RequestBase {
    private int userId;
    private String ticket;
    private int start;
    private int size;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
