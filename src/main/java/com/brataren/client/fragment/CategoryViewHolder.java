/*
 * Holds the logo and name views of one category cell, cached on the cell's tag.
 */
package com.brataren.client.fragment;

import android.widget.ImageView;
import android.widget.TextView;

public class CategoryViewHolder {
    final CategoryAdapter adapter;
    ImageView logoView;
    TextView nameView;

    public CategoryViewHolder(CategoryAdapter categoryAdapter) {
        this.adapter = categoryAdapter;
    }


}
