package com.brataren.bean;

/**
 * A picture of a post as it is published or edited: its place in the post (picIndex), size and
 * description. setDescription sets the same field getDescribe reads.
 */
public class ProductPicture {

    private long picId;
    private int picIndex;
    private String picUrl;
    private String videoUrl;
    private String describe;
    private int width;
    private int height;

    public void setPicId(long picId) {
        this.picId = picId;
    }

    public void setPicIndex(int picIndex) {
        this.picIndex = picIndex;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescription(String describe) {
        this.describe = describe;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
