/*
 * keyword is null until set; categoryId, start and size are ints that stay 0 unless set, so an
 * unset categoryId is 0.
 */
package com.brataren.model.http.request;

/**
 * Sent to /search/getSearchByKeyword.
 */
public class RequestSearchList extends RequestBase {
    private String keyword;
    private int categoryId;
    private int start;
    private int size;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
