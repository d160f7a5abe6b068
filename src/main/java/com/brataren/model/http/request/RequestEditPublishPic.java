/*
 * Carries an spId, a describe string and a list of ProductPicture items on top of RequestBase.
 */
package com.brataren.model.http.request;

import com.brataren.bean.ProductPicture;

import java.util.List;

public class RequestEditPublishPic extends RequestBase{

    private int spId;

    private String describe;

    private List<ProductPicture> productPictureList;

    public void setSpId(int spId) {
        this.spId = spId;
    }

    public int getSpId() {
        return this.spId;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDescribe() {
        return this.describe;
    }

    /**
     * The list reference is stored as given, not copied, so later changes to the caller's list
     * show up in this request.
     */
    public void setProductPictureList(List<ProductPicture> productPictureList) {
        this.productPictureList = productPictureList;
    }

    public List<ProductPicture> getProductPictureList() {
        return this.productPictureList;
    }

}
