/*
 * Caches a category cell's title and image views; it is stored as the cell's tag so getView can
 * rebind a recycled cell without calling findViewById again.
 */
package com.brataren.client.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CategoryViewHolder {
    TextView titleText;
    ImageView image;
    final CategoryAdapter2 adapter;

    CategoryViewHolder(CategoryAdapter2 adapter) {
        this.adapter = adapter;
    }
}
