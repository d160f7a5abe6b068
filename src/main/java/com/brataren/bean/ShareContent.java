/*
 * Collects one share event through setters only: the user, the item id and address, the share
 * type, the target and the time. The class has no getters, so none of these values can be read
 * back from it.
 */
package com.brataren.bean;

/**
 * One share event, sent to the server as JSON.
 */
public class ShareContent {

    private int userId;
    private int itemId;
    private String itemUrl;
    private int shareType;
    private int targetTo;
    /**
     * Stored as a String, so its format is whatever the caller writes.
     */
    private String shareTime;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setTargetTo(int targetTo) {
        this.targetTo = targetTo;
    }

    public void setShareTime(String shareTime) {
        this.shareTime = shareTime;
    }
}
