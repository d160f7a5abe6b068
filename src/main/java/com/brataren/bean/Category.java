/*
 * Holds one category's id, name and logo, which can be set, and three child fields, which can only
 * be read. SecondaryCategory extends it with a child list. Because the class is Serializable, a
 * Category can travel in an extra as long as its fields can.
 */
package com.brataren.bean;

import java.io.Serializable;

/**
 * A product category. childId is 0 for a category without children. Passed between screens in the
 * "childlist" extra.
 */
public class Category implements Serializable {
    /**
     * Changing this value breaks deserialization of Category data written under the old one.
     */
    private static final long serialVersionUID = 1L;

    private int categoryId;
    private String name;
    private String logo;
    private int childId;
    private int childCount;
    private int childLLevle3Count;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getChildId() {
        return childId;
    }

    public int getChildCount() {
        return childCount;
    }

    public int getChildLLevle3Count() {
        return childLLevle3Count;
    }
}
