package com.brataren.bean;

/**
 * A video item; pv is its play count and sourceId the product id.
 */
public class VideoSearchResult {

    private int sourceId;
    private String title;
    private String focusImg;
    private int pv;

    public int getSourceId() {
        return sourceId;
    }

    public String getTitle() {
        return title;
    }

    public String getFocusImg() {
        return focusImg;
    }

    public int getPv() {
        return pv;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }
}
