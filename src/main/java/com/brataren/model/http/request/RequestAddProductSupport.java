/*
 * Carries spId and a ticket alongside the inherited RequestBase fields.
 */
package com.brataren.model.http.request;

public class RequestAddProductSupport extends RequestBase{
    private int spId;//商品id

    private String ticket;//票据

    public int getSpId() {
        return spId;
    }

    /**
     * spId is an int, so an unset value reads as 0.
     */
    public void setSpId(int spId) {
        this.spId = spId;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
