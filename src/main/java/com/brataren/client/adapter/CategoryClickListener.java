/*
 * Forwards a tap on a category image to the adapter's StringResultListener with the category
 * captured at bind time. Each bind therefore makes a fresh instance.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.Category;

class CategoryClickListener implements View.OnClickListener {
    final Category category;
    final CategoryAdapter adapter;

    CategoryClickListener(CategoryAdapter adapter, Category category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onResult(category.getName());
    }
}
