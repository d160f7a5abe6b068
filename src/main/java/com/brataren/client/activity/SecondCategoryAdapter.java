/*
 * Backs the second-level category list. appendItems adds categories from the activity, and getView
 * binds each row's name and shows the arrow only when the category has children. Each binding
 * attaches a fresh click listener for that row's position. Rows are recycled through a
 * SecondCategoryViewHolder stored as the view tag.
 */
package com.brataren.client.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brataren.client.R;
import com.brataren.bean.Category;
import com.brataren.bean.SecondaryCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级分类
 */
public class SecondCategoryAdapter extends BaseAdapter {
    final PerReleaseSecondClassificationsActivity activity;
    /**
     * Starts empty and only grows: appendItems adds to the end, and nothing here removes items.
     */
    List<SecondaryCategory> items = new ArrayList<SecondaryCategory>();

    public SecondCategoryAdapter(PerReleaseSecondClassificationsActivity activity) {
        this.activity = activity;
    }

    /**
     * A null list is ignored without a refresh; otherwise the list view is told to redraw.
     */
    public void appendItems(List<SecondaryCategory> items) {
        if (items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the category, so callers must index items directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SecondCategoryViewHolder holder = null;
        // A new row is inflated and its views are found only once; recycled rows reuse the holder
        // from the tag.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.per_rel_clafi_second_item, null);
            holder = new SecondCategoryViewHolder(this);
            holder.title = (TextView) view.findViewById(R.id.text);
            holder.arrow = (ImageView) view.findViewById(R.id.arror);
            view.setTag(holder);
        } else {
            holder = (SecondCategoryViewHolder) view.getTag();
        }
        SecondaryCategory item = items.get(position);
        holder.title.setText(item.getName());
        List<Category> childlList = item.getChildList();
        // The arrow shows only for a non-empty child list; a null or empty list hides it, matching
        // the click listener's branch.
        if (childlList != null && childlList.size() != 0) {
            holder.arrow.setVisibility(View.VISIBLE);
        } else {
            holder.arrow.setVisibility(View.GONE);
        }
        // The listener is rebuilt on every bind, so a recycled row always points at its current
        // position.
        view.setOnClickListener(new SecondCategoryClickListener(this, position));
        return view;
    }
}
