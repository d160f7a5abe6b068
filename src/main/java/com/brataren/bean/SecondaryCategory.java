package com.brataren.bean;

import java.util.List;

/**
 * A second-level category with its children.
 */
public class SecondaryCategory extends Category {

    private List<Category> childList;

    public List<Category> getChildList() {
        return childList;
    }
}
