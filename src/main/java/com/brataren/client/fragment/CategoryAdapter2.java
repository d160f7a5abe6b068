/*
 * Feeds the category grid of CategoryFragment. Each cell shows a category's name and rounded logo,
 * sized to the fragment's columnWidth, and a click on it is routed through CategoryClickListener3.
 * Items only accumulate: setCategories appends to the list this adapter owns.
 */
package com.brataren.client.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.brataren.bean.Category;
import com.brataren.client.R;
import com.brataren.widget.CornerTransformation;
import com.brataren.widget.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter2 extends BaseAdapter {
    List<Category> categories = new ArrayList<Category>();
    final CategoryFragment fragment;

    public CategoryAdapter2(CategoryFragment categoryFragment) {
        fragment = categoryFragment;
    }

    /**
     * Appends to the existing items rather than replacing them; a null list is ignored.
     */
    public void setCategories(List<Category> categories) {
        if (categories != null) {
            this.categories.addAll(categories);
            this.notifyDataSetChanged();
            // Jumps past the new items and then back to the first one, which leaves the grid at
            // its top after the refresh.
            fragment.gridView.setSelection(categories.size());
            fragment.gridView.setSelection(0);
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
        // Positions serve as ids, so an item's id changes if the items before it change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryViewHolder2 viewHolder = null;
        // Only a new cell inflates its layout and caches the two views in a CategoryViewHolder2; a
        // recycled cell reuses the holder from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.view_category_first_item, null);
            viewHolder = new CategoryViewHolder2(this);
            viewHolder.imageView = (RoundedImageView) convertView.findViewById(R.id.category_image_view);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.category_name);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CategoryViewHolder2) convertView.getTag();
        }

        // Every bind gives the image square params of columnWidth on each side, for example 348 ×
        // 348 px with the figures worked in CategoryFragment.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(fragment.columnWidth, fragment.columnWidth);
        viewHolder.imageView.getLayoutParams().height = fragment.columnWidth;
        viewHolder.imageView.getLayoutParams().width = fragment.columnWidth;
        viewHolder.imageView.setLayoutParams(params);

        Category category = categories.get(position);

        viewHolder.nameView.setText(category.getName());

        // Glide falls back to the default image when the load fails and rounds the corners with a
        // radius of 5.
        Glide.with(fragment.getActivity()).load(category.getLogo()).error(R.mipmap.morentu_recomend)
                .transform(new BitmapTransformation[]{new CornerTransformation(fragment.getActivity(), 5)})
                .into(viewHolder.imageView);

        // A new listener on each bind captures this cell's position, so a recycled view clicks
        // through to the category it now shows.
        convertView.setOnClickListener(new CategoryClickListener3(this, position));
        return convertView;
    }

}
