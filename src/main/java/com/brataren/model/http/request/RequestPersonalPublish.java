/*
 * Every field is a reference type (Integer, String or ArrayList), so any value never set is null,
 * and the caller chooses which to fill.
 */
package com.brataren.model.http.request;

import com.brataren.bean.ProductPicture;
import com.brataren.bean.WebsiteItemBean;

import java.util.ArrayList;

/**
 * Sent to /myCenter/publishSingleProduct. A new item carries author and categories, an edited
 * one its spId; whatever is not set stays null and is left out of the JSON.
 */
public class RequestPersonalPublish extends RequestBase {
    private Integer spId;
    private Integer authorId;
    private Integer categoryId;
    private Integer categoryParentId;
    /**
     * categoryParentId and categoryPParentId are independent of categoryId; each stays null unless
     * its own setter runs.
     */
    private Integer categoryPParentId;
    private String title;
    private String description;
    private String focusImg;
    /**
     * labels is a single String, not a list.
     */
    private String labels;
    /**
     * isVideo is an Integer rather than a boolean, so it too can stay null.
     */
    private Integer isVideo;
    private ArrayList<ProductPicture> productPictureList;
    private ArrayList<WebsiteItemBean> websiteList;

    public void setSpId(Integer spId) {
        this.spId = spId;
    }

    public void setAuthorId(Integer authorId) {
        this.authorId = authorId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryParentId(Integer categoryParentId) {
        this.categoryParentId = categoryParentId;
    }

    public void setCategoryPParentId(Integer categoryPParentId) {
        this.categoryPParentId = categoryPParentId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFocusImg(String focusImg) {
        this.focusImg = focusImg;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setIsVideo(Integer isVideo) {
        this.isVideo = isVideo;
    }

    /**
     * Stores the caller's list object itself, not a copy, so later changes to that list before
     * sending show up in the request.
     */
    public void setProductPictureList(ArrayList<ProductPicture> productPictureList) {
        this.productPictureList = productPictureList;
    }

    public void setWebsiteList(ArrayList<WebsiteItemBean> websiteList) {
        this.websiteList = websiteList;
    }
}
