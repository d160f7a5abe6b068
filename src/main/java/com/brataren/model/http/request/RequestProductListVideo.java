/*
 * The keyword q is null until set, and start and size are ints that default to 0.
 */
package com.brataren.model.http.request;

/**
 * Sent to /product/getProductListVideoList. q is the search keyword.
 */
public class RequestProductListVideo extends RequestBase {
    private String q;
    private int start;
    private int size;

    public void setQ(String q) {
        this.q = q;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
