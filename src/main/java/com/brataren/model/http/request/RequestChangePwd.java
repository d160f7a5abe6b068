/*
 * userId and ticket identify the user, oldPwd and newPwd carry the passwords; the int userId
 * defaults to 0 and the strings to null.
 */
package com.brataren.model.http.request;

/**
 * Sent to /user/modifyPassword.
 */
public class RequestChangePwd extends RequestBase {
    private int userId;
    private String ticket;
    private String oldPwd;
    private String newPwd;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }
}
