package com.brataren.model.http.request;

/**
 * userId and ticket only: sent to /user/getToken and /user/flushUser.
 */
public class RequestIdAndTicket extends RequestBase {
    private int userId;
    private String ticket;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
