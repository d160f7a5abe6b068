package com.brataren.bean;

/**
 * An item of a category's product list: a product (type 0, spId) or a brand (brandId).
 */
public class CategorySearchResult {

    private int type;
    private int spId;
    private int brandId;
    private String title;
    private String name;
    private String focusImg;

    public int getType() {
        return type;
    }

    public int getSpId() {
        return spId;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getFocusImg() {
        return focusImg;
    }
}
