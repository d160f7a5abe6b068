package com.brataren.bean;

/**
 * A search result. style 1 is a video; type 0 opens a product, otherwise a brand (sourceId).
 */
public class SearchResult {

    private int type;
    private int style;
    private int sourceId;
    private String title;
    private String sign;
    private String focusImg;
    private int pv;

    public int getType() {
        return type;
    }

    public int getStyle() {
        return style;
    }

    public int getSourceId() {
        return sourceId;
    }

    public String getTitle() {
        return title;
    }

    public String getSign() {
        return sign;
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
