/*
 * Lists SecondaryCategory entries in one of two forms chosen for the whole list rather than per
 * row: if any entry has children, every row uses an expandable header-and-grid holder, and
 * otherwise every row is a plain text holder. getItemViewType, onCreateViewHolder and
 * onBindViewHolder each re-check the current list with anyHasChildren, so they always agree.
 * expandedStates is shared with ExpandableCategoryClickListener and reset to all-expanded whenever
 * the list changes. updateData also swaps the RecyclerView's layout manager to one column or three
 * before notifying.
 */
package com.brataren.client.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.GridLayoutManager;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brataren.bean.Category;
import com.brataren.bean.SecondaryCategory;
import com.brataren.client.R;
import com.brataren.client.listener.CategoryClickListener;

import java.util.List;

public class SecondaryCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<SecondaryCategory> categories;
    private int viewTypeText = 1; // type for itemView which first level category is just a textview
    private int viewTypeExpandable = 0; // type for itemView with expandable second-level category gridview
    SparseBooleanArray expandedStates; // track expandable state of itemView

    private Context context;
    private RecyclerView recyclerView;
    CategoryClickListener categoryClickListener;
    private TextCategoryHolder textHolder;
    private ExpandableCategoryHolder headerHolder;

    public SecondaryCategoryAdapter(List<SecondaryCategory> categories, Context context,
                    RecyclerView recyclerView, CategoryClickListener categoryClickListener) {
        this.categories = categories;
        this.context = context;
        this.categoryClickListener = categoryClickListener;
        this.recyclerView = recyclerView;
        // Every row starts expanded.
        initExpandedStates(categories.size());
    }
    /**
     * True only when the category at position has a non-null, non-empty child list.
     */
    private Boolean hasChildren(int position) {
        List<Category> childList = categories.get(position).getChildList();
        if (childList != null && childList.size() > 0)
            return true;
        return false;
    }

    /**
     * Stops at the first entry with a non-empty child list; an empty input list returns false,
     * which selects the text form.
     */
    private Boolean anyHasChildren(List<SecondaryCategory> filteredList) {
        for (SecondaryCategory category : filteredList) {
            List<Category> childList = category.getChildList();
            if (childList != null && childList.size() > 0)
                return true;
        }
        return false;
    }

    /**
     * Type follows the same whole-list rule as the holder choice below, so pooled holders match.
     */
    @Override
    public int getItemViewType(int position) {
        // Example: if one category out of three has children, all three rows get
        // viewTypeExpandable (0).
        if (anyHasChildren(categories))
            return viewTypeExpandable;
        else
            return viewTypeText;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (anyHasChildren(categories)) {
            LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_item_category_grid, parent, false);
            holder = new ExpandableCategoryHolder(this, layout);
        } else {
            TextView textView =  (TextView) LayoutInflater.from(context).inflate(R.layout.view_category_grid_list_item, parent, false);
            holder = new TextCategoryHolder(this, textView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (anyHasChildren(categories)) {
            headerHolder = (ExpandableCategoryHolder) holder;
            headerHolder.titleView.setText(categories.get(position).getName());
            // Only rows with children get a grid adapter and an arrow state; a tap on a childless
            // row goes straight to the category listener instead.
            if (categories.get(position).getChildList() != null &&
                    categories.get(position).getChildList().size() > 0) {
                // A new CategoryAdapter2 is built on every bind from this row's children, sharing
                // the outer category listener.
                CategoryAdapter2 adapter = new CategoryAdapter2(categories.get(position).getChildList(), context, categoryClickListener);
                headerHolder.gridView.setAdapter(adapter);
                // The true default matches initExpandedStates; the arrow points up when expanded
                // and down when collapsed, the same icons the click handler sets.
                if (expandedStates.get(position, true)) {
                    headerHolder.arrowIcon.setImageResource(R.mipmap.jiantou_up1);
                    headerHolder.gridView.setVisibility(View.VISIBLE);
                } else {
                    headerHolder.arrowIcon.setImageResource(R.mipmap.jiantou_down1);
                    headerHolder.gridView.setVisibility(View.GONE);
                }
            }
        } else {
            textHolder = (TextCategoryHolder) holder;
            textHolder.textView.setText(categories.get(position).getName());
        }

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Uses 1 column when any new category has children, so each expandable row spans the full
     * width, and 3 columns for the plain text form. It then replaces the list, resets every row to
     * expanded and redraws everything.
     */
    public void updateData(List<SecondaryCategory> directFilters, int position) {
        if (anyHasChildren(directFilters)) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        }

        categories = directFilters;
        // Must follow the list swap, because the state array is sized from the new list; otherwise
        // old per-position states would apply to different categories.
        initExpandedStates(categories.size());

        notifyDataSetChanged();
    }

    /**
     * Fills positions 0 to capacity - 1 with true; a capacity of 0 leaves an empty array, and
     * lookups still read as expanded through the true default.
     */
    public void initExpandedStates(int capacity) {
        expandedStates = new SparseBooleanArray(capacity);
        for (int i = 0; i < capacity; i++) {
            expandedStates.put(i, true);
        }
    }


}
