package com.brataren.bean;

import java.io.Serializable;

/**
 * A recommendation related to a product or brand. type 0 opens a product, 1 a brand, 2 a subject
 * (sourceId). Passed between screens in the "mRecommendList" extra.
 */
public class RelativeRecommendation implements Serializable {
    private static final long serialVersionUID = 1L;

    private int type;
    private int sourceId;
    private String title;
    private String pictureUrl;

    public int getType() {
        return type;
    }

    public int getSourceId() {
        return sourceId;
    }

    public String getTitle() {
        return title;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
