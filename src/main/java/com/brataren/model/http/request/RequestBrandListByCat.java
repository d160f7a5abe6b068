/*
 * merchantId, brandId, start and size are ints that default to 0, while categoryName alone can be
 * absent.
 */
package com.brataren.model.http.request;

/**
 * Sent to /merchant/brandListByCatNameUserIdBrandId. categoryName stays null until set.
 */
public class RequestBrandListByCat extends RequestBase {
    private int merchantId;
    private int brandId;
    /**
     * start and size page the list; when neither is set, both are 0.
     */
    private int start;
    private int size;
    private String categoryName;

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
