/*
 * Holds a recommended brand's id, merchant id and name, plus two logo fields, brandLogo and logo,
 * which are stored separately and read through their own getters.
 */
package com.brataren.bean;

/**
 * A recommended brand on the brand home page.
 */
public class RecommendBrand {

    private int brandId;
    private int merchantId;
    private String brandName;
    private String brandLogo;
    private String logo;

    public int getBrandId() {
        return brandId;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getLogo() {
        return logo;
    }
}
