/*
 * Three ints, brandId, start and size, each 0 until set; there are no getters.
 */
package com.brataren.model.http.request;

/**
 * Sent to /product/getProductListByBrandId.
 */
public class RequestBrannDetail extends RequestBase {
    private int brandId;
    private int start;
    private int size;

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
