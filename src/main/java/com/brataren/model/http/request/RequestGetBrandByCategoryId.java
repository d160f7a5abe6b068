/*
 * Unlike RequestCertificatedBrandList's int, categoryId here is null until set, and start and size
 * default to 0.
 */
package com.brataren.model.http.request;

/**
 * Sent to /brand/getBrandByCategoryId. categoryId is a String here.
 */
public class RequestGetBrandByCategoryId extends RequestBase {
    private String categoryId;
    private int start;
    private int size;

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
