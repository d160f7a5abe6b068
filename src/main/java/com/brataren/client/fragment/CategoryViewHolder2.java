/*
 * Caches the image and name views of one grid cell; CategoryAdapter2 stores it as the cell's tag.
 */
package com.brataren.client.fragment;

import android.widget.TextView;

import com.brataren.widget.RoundedImageView;

public class CategoryViewHolder2 {
    RoundedImageView imageView;
    TextView nameView;
    final CategoryAdapter2 adapter;

    public CategoryViewHolder2(CategoryAdapter2 categoryAdapter) {
        adapter = categoryAdapter;
    }
}
