/*
 * Forwards a tap on a category tile to the CategoryAdapter4 listener, passing the category id and
 * name fixed when the tile was bound.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.Category;

class CategoryClickListener4 implements View.OnClickListener {
    final CategoryAdapter4 adapter;
    final Category category;

    CategoryClickListener4(CategoryAdapter4 adapter, Category category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onCategoryClick(category.getCategoryId(), category.getName());
    }
}
