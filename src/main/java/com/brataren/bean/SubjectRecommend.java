package com.brataren.bean;

/**
 * An item of a subject's detail list; sourceId is the product id.
 */
public class SubjectRecommend {

    private int sourceId;
    private String title;
    private String describe;
    private String pictureUrl;

    public int getSourceId() {
        return sourceId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
