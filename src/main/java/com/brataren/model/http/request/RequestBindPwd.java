/*
 * Three string fields, ticket, password and code, each null until its setter runs; with no
 * getters, only serialization reads them.
 */
package com.brataren.model.http.request;

/**
 * Sent to /user/modifyBindPwd.
 */
public class RequestBindPwd extends RequestBase {
    private String ticket;
    private String password;
    private String code;

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
