/*
 * Holds a brand's descriptive texts, image addresses and official website, along with its owner
 * and its lists of pictures and addresses. Every field is private and has only a getter, so a
 * Brand cannot be changed through this class once it is built. Because Brand is Serializable, each
 * non-null object it holds (User, Picture, Address) must also be serializable for a Brand to be
 * passed as an extra.
 */
package com.brataren.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A brand with its owner (user), pictures and addresses. createTime is in milliseconds. Passed
 * between screens as the "brand" extra.
 */
public class Brand implements Serializable {
    /**
     * Fixed at 1; changing it makes Brand data serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private int brandId;
    private String name;
    private String title;
    private String slogan;
    private String describe;
    private String label;
    private String logo;
    private String focusImg;
    private String bannerImg;
    private String officalWebsite;
    private long createTime;
    private User user;
    private List<Picture> brandPictureList;
    private List<Address> address;

    public int getBrandId() {
        return brandId;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getDescribe() {
        return describe;
    }

    public String getLabel() {
        return label;
    }

    public String getLogo() {
        return logo;
    }

    public String getFocusImg() {
        return focusImg;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public String getOfficalWebsite() {
        return officalWebsite;
    }

    public long getCreateTime() {
        return createTime;
    }

    public User getUser() {
        return user;
    }

    public List<Picture> getBrandPictureList() {
        return brandPictureList;
    }

    public List<Address> getAddress() {
        return address;
    }
}
