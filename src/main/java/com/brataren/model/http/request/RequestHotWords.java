/*
 * Single-field request: size, an int that is 0 until set.
 */
package com.brataren.model.http.request;

/**
 * Sent to /search/getSearchHotWords.
 */
public class RequestHotWords extends RequestBase {
    private int size;

    public void setSize(int size) {
        this.size = size;
    }
}
