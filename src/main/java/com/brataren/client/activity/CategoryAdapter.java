/*
 * Backs the category grid of the classifications screen. Each cell shows a category name and its
 * logo, loaded through Glide. Categories only ever accumulate in the list, and each bound cell
 * gets its own click listener built from this adapter and its position.
 */
package com.brataren.client.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brataren.bean.Category;
import com.brataren.client.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends BaseAdapter {

    final PerReleaseClassificationsActivity activity;
    List<Category> categories = new ArrayList<>();

    public CategoryAdapter(PerReleaseClassificationsActivity activity) {
        this.activity = activity;
    }

    /**
     * Appends to the existing list rather than replacing it, and a null list does nothing. After
     * notifying, it selects position loadCategories.size() and then 0, so the grid ends up
     * scrolled back to the top.
     */
    public void addCategories(List<Category> loadCategories) {
        if (loadCategories != null) {
            categories.addAll(loadCategories);
            notifyDataSetChanged();
            activity.gridView.setSelection(loadCategories.size());
            activity.gridView.setSelection(0);
        }
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryViewHolder viewHolder;
        // A new cell is inflated only when there is no recycled view. Its image and title views
        // are cached in the tag so that reuse skips the findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_release_classifications_layout, null);
            viewHolder = new CategoryViewHolder(this);
            viewHolder.arrow = (ImageView) convertView.findViewById(R.id.find_page_all_category_img);
            viewHolder.title = (TextView) convertView.findViewById(R.id.find_page_all_category_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CategoryViewHolder) convertView.getTag();
        }
        // The image height is set on every bind, not just at inflation, so recycled cells match
        // the activity's current columnWidth and come out square-ish per column.
        viewHolder.arrow.getLayoutParams().height = activity.columnWidth;
        Category category = categories.get(position);
        viewHolder.title.setText(category.getName());
        Glide.with(activity.context)
                .load(category.getLogo())
                .error(R.drawable.main_splash_image)
                .crossFade()
                .placeholder(R.drawable.placeholder_classify_category)
                .into(viewHolder.arrow);
        // A fresh listener is attached on each bind because recycled views move between positions.
        // A listener kept from inflation would point at a stale position.
        convertView.setOnClickListener(new FirstCategoryClickListener(this, position));
        return convertView;
    }
}
