package com.brataren.client.c;

/**
 * A tap on a parent category in OtherCategoryActivity's list.
 */
public interface CategoryClickListener {
    void onParentCategorySelected(int position, int id, String text);
}
