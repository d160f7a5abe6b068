/*
 * Holds paging input for a comment list: spId, a start position and a size, plus a ticket and the
 * RequestBase fields.
 */
package com.brataren.model.http.request;

public class RequestCommentList extends RequestBase {
    private int spId;//商品Id

    private int start;//开始
    private int size;//多少条
    /**
     * 票据
     */
    private String ticket;


    public int getSize() {
        return size;

    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getSpId() {
        return spId;
    }

    public void setSpId(int spId) {
        this.spId = spId;
    }

    public int getStart() {
        return start;
    }

    /**
     * start and size are ints defaulting to 0, and nothing here checks that they are non-negative.
     */
    public void setStart(int start) {
        this.start = start;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
