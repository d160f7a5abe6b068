/*
 * Holds the arrow image and title text of one first-level category row, set up by its adapter.
 */
package com.brataren.client.activity;

import android.widget.ImageView;
import android.widget.TextView;

public class CategoryViewHolder {
    final CategoryAdapter adapter;
    ImageView arrow;
    TextView title;

    public CategoryViewHolder(CategoryAdapter adapter) {
        this.adapter = adapter;
    }
}
