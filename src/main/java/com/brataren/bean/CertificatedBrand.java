package com.brataren.bean;

/**
 * A certified brand shown under a category.
 */
public class CertificatedBrand {

    private int brandId;
    private int merchantId;
    private String logo;

    public int getBrandId() {
        return brandId;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public String getLogo() {
        return logo;
    }
}
