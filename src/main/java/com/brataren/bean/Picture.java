package com.brataren.bean;

import java.io.Serializable;

/**
 * A picture (type 0) or video (type 1, videoUrl with v_width and v_height) of a product or brand.
 * Passed between screens in the "list" extra.
 */
public class Picture implements Serializable {
    private static final long serialVersionUID = 1L;

    private long picId;
    private int type;
    private String picUrl;
    private String describe;
    private int width;
    private int height;
    private String videoUrl;
    private int v_width;
    private int v_height;

    public long getPicId() {
        return picId;
    }

    public int getType() {
        return type;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getDescribe() {
        return describe;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getV_width() {
        return v_width;
    }

    public int getV_height() {
        return v_height;
    }
}
