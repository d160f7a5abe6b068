/*
 * Paged product query by categoryId; orderType and brandIdFilter are strings that stay null until
 * set, while the three ints default to 0.
 */
package com.brataren.model.http.request;

/**
 * Sent to /product/getProductListByCategoryIdNew.
 */
public class RequestProductList extends RequestBase {
    private int categoryId;
    private String orderType;
    private int start;
    private int size;
    /**
     * brandIdFilter is one String, not a list of ids.
     */
    private String brandIdFilter;

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setBrandIdFilter(String brandIdFilter) {
        this.brandIdFilter = brandIdFilter;
    }
}
