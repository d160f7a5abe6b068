package com.brataren.model.http.request;

/**
 * Sent to /merchant/merchantHome. brandId stays null, and is left out of the JSON, until set.
 */
public class RequestMerchantHome extends RequestBase {
    private int merchantId;
    private Integer brandId;
    private int start;
    private int size;
    private String sort;

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
