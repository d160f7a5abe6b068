/*
 * Holds one of a user's published items: its id, title, image, status, and like and comment
 * counts.
 */
package com.brataren.bean;

/**
 * One of a user's published items with its review status and counts.
 */
public class PublishItem {

    private int spId;
    private String title;
    private String focusImg;
    private int status;
    private int supportCount;
    private int commentCount;

    public int getSpId() {
        return spId;
    }

    public String getTitle() {
        return title;
    }

    public String getFocusImg() {
        return focusImg;
    }

    public int getStatus() {
        return status;
    }

    public int getSupportCount() {
        return supportCount;
    }

    /**
     * Only the two counts have setters, so they can be changed without reloading the item; status,
     * title and image stay as loaded.
     */
    public void setSupportCount(int supportCount) {
        this.supportCount = supportCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
}
