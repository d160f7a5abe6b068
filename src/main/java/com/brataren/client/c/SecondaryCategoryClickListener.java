package com.brataren.client.c;

/**
 * A tap on a secondary (or third-level) category shown by OtherCategoryActivity's fragments.
 */
public interface SecondaryCategoryClickListener {
    void onSubCategoryClick(int id, String text);
}
