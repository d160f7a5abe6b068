package com.brataren.bean;

/**
 * A recommended category on the brand home page; item 0 stands for all brands.
 */
public class RecommendCategory {

    private int itemId;
    private String title;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
