/*
 * Shows a list of categories as rows and highlights the one at selectedIndex. CategoryViewHolder4
 * builds each row and attaches a CategoryClickListener5, which calls setSelectedIndex and then the
 * SelectionListener with the tapped position. The selection lives only in selectedIndex, and
 * bindCategory reads it again whenever a row is redrawn.
 */
package com.brataren.client.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brataren.bean.Category;
import com.brataren.client.R;
import com.brataren.client.listener.SelectionListener;

import java.util.List;

public class CategoryAdapter5 extends RecyclerView.Adapter {
    Context context;
    List<? extends Category> categories;
    SelectionListener listener;
    /**
     * Starts at 0, so the first category is highlighted before any tap; the value is not checked
     * against the list size.
     */
    public int selectedIndex = 0;

    public CategoryAdapter5(Context context, List<? extends Category> categories, SelectionListener listener) {

        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createCategoryViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates CategoryViewHolder4
        // instances.
        CategoryViewHolder4 categoryHolder = (CategoryViewHolder4) holder;
        bindCategory(categoryHolder, position);
    }


    @Override
    public int getItemCount() {
        return categories.size();
    }


    public CategoryViewHolder4 createCategoryViewHolder(ViewGroup parent, int viewType) {

        LinearLayout itemLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_item_category, parent, false);
        return new CategoryViewHolder4(this, itemLayout);
    }

    public void bindCategory(CategoryViewHolder4 holder, int position) {

        Category category = categories.get(position);
        holder.nameView.setText(category.getName());

        // Highlight the selected category.
        if (position == selectedIndex) {
            holder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.app_menu_color));
        } else {
            // The else branch is needed because holders are recycled: a row once bound as selected
            // keeps its colour until it is rebound here.
            holder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // Rebinds every row, which paints the new row and also clears the previous row's
        // highlight.
        notifyDataSetChanged();
    }


}
