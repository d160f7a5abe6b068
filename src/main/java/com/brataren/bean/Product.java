/*
 * Holds a product's texts and images, its brand and category names, share and source addresses,
 * view count, like and comment state, and author, along with its lists of pictures, comments,
 * addresses and websites. The like flag, like total and comment total have setters so they can
 * change after a load; every other field is read-only. The list getters return the held objects
 * themselves, so changing a returned list changes the Product.
 */
package com.brataren.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A product with its pictures, comments, addresses and websites. createTime is in milliseconds;
 * isSupport is 1 when the user has liked it.
 */
public class Product {

    private int spId;
    private String title;
    private String describe;
    private String focusImg;
    private String logo;
    private String label;
    /**
     * brandId, brandName and brandDescription are stored side by side, and nothing here looks the
     * name or description up from a Brand object.
     */
    private int brandId;
    private String brandName;
    private String brandDescription;
    private String categoryName;
    private String shareUrl;
    private String sourceUrl;
    private long createTime;
    private int pv;
    private int isSupport;
    private int supportTotal;
    private int commentTotal;
    private User user;
    private ArrayList<Picture> productPictureList;
    private ArrayList<Comment> comments;
    private List<Address> address;
    private List<WebsiteItemBean> websites;

    public int getSpId() {
        return spId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public String getFocusImg() {
        return focusImg;
    }

    public String getLogo() {
        return logo;
    }

    public String getLabel() {
        return label;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandDescription() {
        return brandDescription;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getPv() {
        return pv;
    }

    public int getIsSupport() {
        return isSupport;
    }

    /**
     * Setting isSupport does not change supportTotal; a like from 0 to 1 also needs supportTotal
     * raised by one by the caller.
     */
    public void setIsSupport(int isSupport) {
        this.isSupport = isSupport;
    }

    public int getSupportTotal() {
        return supportTotal;
    }

    public void setSupportTotal(int supportTotal) {
        this.supportTotal = supportTotal;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    /**
     * commentTotal is separate from the comments list, so adding a Comment to the list leaves this
     * count unchanged, and both must be updated.
     */
    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public User getUser() {
        return user;
    }

    public ArrayList<Picture> getProductPictureList() {
        return productPictureList;
    }

    public ArrayList<Comment> getComments() {
        return comments;
    }

    public List<Address> getAddress() {
        return address;
    }

    public List<WebsiteItemBean> getWebsites() {
        return websites;
    }
}
