/*
 * Carries optional merchant and brand ids on top of RequestBase.
 */
package com.brataren.model.http.request;

public class RequestBrandList extends RequestBase {

    private Integer merchantId; // 商户ID
    private Integer brandId; //品牌Id

    /**
     * Both ids are Integer, so either can be left null when not set.
     */
    public void setMerchantId(Integer merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getMerchantId() {
        return this.merchantId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public Integer getBrandId() {
        return this.brandId;
    }

}
