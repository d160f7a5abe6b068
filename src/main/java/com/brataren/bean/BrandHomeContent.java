package com.brataren.bean;

/**
 * A brand entry on the brand pages. sourceId is the brand id; firstword is the index letter.
 */
public class BrandHomeContent {

    private int sourceId;
    private int merchantId;
    private String title;
    private String logo;
    private String firstword;

    public int getSourceId() {
        return sourceId;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getFirstword() {
        return firstword;
    }

    public void setFirstword(String firstword) {
        this.firstword = firstword;
    }
}
