/*
 * Holds the parameters of a brand search by keyword; each field has only a setter, so unset ints
 * stay at Java's default 0 and keyword stays null.
 */
package com.brataren.model.http.request;

/**
 * Sent to /search/getSearchBrandByKeyword.
 */
public class RequestSearchSuggestion extends RequestBase {
    private String keyword;
    private int start;
    private int size;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
