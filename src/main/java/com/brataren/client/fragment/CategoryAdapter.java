/*
 * Supplies the category grid of PublishCategoryFragment: each cell shows a category's name and its
 * logo, loaded by Glide and sized by the fragment's itemWidth. Cells are recycled through a
 * CategoryViewHolder kept as the view's tag, and each bind attaches a CategoryClickListener2 for
 * that position. The fragment supplies the activity context and the logo size, and receives
 * selectedPosition.
 */
package com.brataren.client.fragment;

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
    final PublishCategoryFragment fragment;

    List<Category> categories = new ArrayList<Category>();

    public CategoryAdapter(PublishCategoryFragment homeHotFragment) {
        this.fragment = homeHotFragment;
    }

    /**
     * Appends the given list to what the adapter already holds, then redraws; a null argument is
     * ignored, and this method never removes entries.
     */
    public void setCategories(List<Category> categories) {
        if (categories != null) {
            this.categories.addAll(categories);
            notifyDataSetChanged();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Stores each position as it is bound, so the fragment sees the position of the row drawn
        // last.
        fragment.selectedPosition = position;

        final CategoryViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout
                    .category_item_layout, null);
            holder = new CategoryViewHolder(this);
            holder.logoView = (ImageView) convertView.findViewById(R.id.imageView1);
            holder.nameView = (TextView) convertView.findViewById(R.id.textView);
            convertView.setTag(holder);
        } else {
            holder = (CategoryViewHolder) convertView.getTag();
        }

        //resize
        holder.logoView.getLayoutParams().height = fragment.itemWidth;

        final Category category = categories.get(position);
        holder.nameView.setText(category.getName());

        Glide.with(fragment.getActivity()).load(category.getLogo()).error(R.mipmap.empty_photo).into(holder.logoView);
        // A fresh listener on each bind, because a recycled cell may now show a different
        // position.
        convertView.setOnClickListener(new CategoryClickListener2(this, position));

        return convertView;
    }


}
