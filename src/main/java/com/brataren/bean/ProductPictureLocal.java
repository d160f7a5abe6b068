package com.brataren.bean;

import java.io.Serializable;

/**
 * A picture picked for a product before and after its upload: the local file (localUrl), the
 * uploaded address (picUrl, empty until uploaded) and whether the upload failed. Passed between
 * screens in the "productpicturelist" extra.
 */
public class ProductPictureLocal implements Serializable {
    private static final long serialVersionUID = 1L;

    private int picIndex;
    private String localUrl;
    private String picUrl;
    private String description;
    private int width;
    private int height;
    private boolean uploadFailed;

    public void setPicIndex(int picIndex) {
        this.picIndex = picIndex;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public boolean isUploadFailed() {
        return uploadFailed;
    }

    public void setIsUploadFailed(boolean uploadFailed) {
        this.uploadFailed = uploadFailed;
    }
}
