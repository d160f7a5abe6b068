/*
 * Reports a tap on a plain text category to the adapter's category listener with that category's
 * id and name, looked up by the holder's layout position in the adapter's current list.
 * holder.adapter and the stored adapter both come from the same TextCategoryHolder constructor
 * argument.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.SecondaryCategory;

// click listener for the text view in the text category holder
class TextCategoryClickListener implements View.OnClickListener {
    final TextCategoryHolder holder;
    final SecondaryCategoryAdapter adapter;

    TextCategoryClickListener(TextCategoryHolder holder, SecondaryCategoryAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getLayoutPosition();
        holder.adapter.categoryClickListener.onCategoryClick(holder.adapter.categories.get(position).getCategoryId(),
                holder.adapter.categories.get(position).getName());

    }
}
