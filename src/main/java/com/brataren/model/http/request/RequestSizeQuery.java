/*
 * Identifies the asker by userId and ticket and the owner by ownerUserId, then start and size pick
 * the page; with setters only, unset ints stay 0 and ticket null, so each needed field must be set
 * before the request is sent.
 */
package com.brataren.model.http.request;

/**
 * Sent to /myCenter/myPublish: one page of ownerUserId's items, asked for by userId.
 */
public class RequestSizeQuery extends RequestBase {
    private int userId;
    private String ticket;
    private int ownerUserId;
    private int start;
    private int size;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setOwnerUserId(int ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
