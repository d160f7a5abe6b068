/*
 * Handles taps on a category header. A category with children toggles its grid between shown and
 * hidden, swaps the arrow icon and records the new state in the adapter's expandedStates; a
 * category without children is reported straight to the adapter's category listener with its id
 * and name.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.Category;
import com.brataren.bean.SecondaryCategory;
import com.brataren.client.R;

import java.util.List;

// click listener for the header layout in the expandable category holder
class ExpandableCategoryClickListener implements View.OnClickListener {
    final ExpandableCategoryHolder holder;
    final SecondaryCategoryAdapter adapter;

    ExpandableCategoryClickListener(ExpandableCategoryHolder holder, SecondaryCategoryAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The layout position indexes the adapter's current categories list, which updateData may
        // have replaced since this holder was bound.
        int position = holder.getLayoutPosition();
        List<Category> children = holder.adapter.categories.get(position).getChildList();
        if (children != null && children.size() > 0) {
            // A missing entry counts as expanded, the same default onBindViewHolder uses, so the
            // first tap on a row never toggled before collapses it.
            if (holder.adapter.expandedStates.get(position, true)) {
                holder.gridView.setVisibility(View.GONE);
                holder.arrowIcon.setImageResource(R.mipmap.jiantou_down1);
                holder.adapter.expandedStates.put(position, false);
            } else {
                holder.gridView.setVisibility(View.VISIBLE);
                holder.arrowIcon.setImageResource(R.mipmap.jiantou_up1);
                holder.adapter.expandedStates.put(position, true);
            }
        } else {
            holder.adapter.categoryClickListener.onCategoryClick(holder.adapter.categories.get(position).getCategoryId(),
                    holder.adapter.categories.get(position).getName());
        }
    }
}
