/*
 * Caches the name and image views of one CategoryAdapter row. It sets no click listener, because
 * CategoryAdapter attaches a new one with the current category on every bind.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brataren.client.R;
import com.brataren.widget.RoundedImageView;

class CategoryHolder extends RecyclerView.ViewHolder {
    final CategoryAdapter adapter;
    TextView nameView;
    RoundedImageView imageView;

    public CategoryHolder(CategoryAdapter categoryAdapter, View itemView) {
        super(itemView);
        this.adapter = categoryAdapter;
        nameView = ((TextView) itemView.findViewById(R.id.category_name));
        imageView = ((RoundedImageView) itemView.findViewById(R.id.category_image));
    }
}
