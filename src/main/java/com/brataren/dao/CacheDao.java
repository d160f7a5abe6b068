package com.brataren.dao;

/**
 * Entity mapped to table NETWORK_CACHE: a cached reply body (content) under its key, with the
 * time it was stored (date).
 */
public class CacheDao {

    private String key;
    private String content;
    private java.util.Date date;

    public CacheDao(String key, String content, java.util.Date date) {
        this.key = key;
        this.content = content;
        this.date = date;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

}
