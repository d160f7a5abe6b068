package com.brataren.bean;

/**
 * A search suggestion: type 0 is a product, otherwise a brand (sourceId).
 */
public class SearchSuggestion {

    private int type;
    private int sourceId;
    private String title;
    private String logo;

    public int getType() {
        return type;
    }

    public int getSourceId() {
        return sourceId;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }
}
