/*
 * Carries start, size, sortOrder, style, authorId and a ticket on top of RequestBase.
 */
package com.brataren.model.http.request;

public class RequestTaHome extends RequestBase {

    private int start;

    private int size;

    private int sortOrder;

    private int style;

    private int authorId;

    private String ticket;

    /**
     * Every int field here reads 0 until set and none is range-checked, so a zero size or a
     * negative start passes through unchanged.
     */
    public void setStart(int start) {
        this.start = start;
    }

    public int getStart() {
        return this.start;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getSize() {
        return this.size;
    }

    /**
     * sortOrder and style are plain ints; their accepted values are not checked here.
     */
    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getSortOrder() {
        return this.sortOrder;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getStyle() {
        return this.style;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public int getAuthorId() {
        return this.authorId;
    }

    /**
     * ticket stays null until set.
     */
    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getTicket() {
        return this.ticket;
    }

}
