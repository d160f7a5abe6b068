/*
 * categoryId, start and size are all ints, never null, so a value that is never set is still 0.
 */
package com.brataren.model.http.request;

/**
 * Sent to /brand/getCertificatedBrandList.
 */
public class RequestCertificatedBrandList extends RequestBase {
    private int categoryId;
    private int start;
    private int size;

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
