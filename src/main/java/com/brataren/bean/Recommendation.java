package com.brataren.bean;

/**
 * A home or search recommendation. type 0 opens a product, 1 a brand, 2 a subject (sourceId); a
 * url opens a web page.
 */
public class Recommendation {

    private int type;
    private int sourceId;
    private String title;
    private String sign;
    private String pictureUrl;
    private String url;

    public int getType() {
        return type;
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

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getUrl() {
        return url;
    }
}
