/*
 * Binds a RecyclerView of brand categories, each showing a name and an image. Row 0 is always
 * drawn as the fixed "all" entry with a local icon, while the other rows load the category logo
 * with rounded corners. Tapping an image reports the bound category's name through the
 * StringResultListener given to the constructor.
 */
package com.brataren.client.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.brataren.bean.Category;
import com.brataren.client.R;
import com.brataren.client.listener.StringResultListener;
import com.brataren.widget.CornerTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌分类列表适配器
 */

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    StringResultListener listener;
    private Context context;
    List<Category> categories = new ArrayList<>();
    private CategoryHolder holder;

    public CategoryAdapter(Context context, List<Category> list, StringResultListener listener) {
        // The given list replaces the empty default and is the adapter's backing list, so later
        // changes to it show up only after a notify call.
        this.categories = list;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_brand_category, parent, false);
        return new CategoryHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.holder = (CategoryHolder) holder;
        Category category = categories.get(position);

        if (position == 0) {
            this.holder.nameView.setText("全部");
            // Clears any pending Glide load on this recycled view, so a logo request from an
            // earlier bind cannot overwrite the local icon.
            Glide.clear(this.holder.imageView);
            this.holder.imageView.setImageResource(R.drawable.ic_brand_category_all);
        } else {
            Glide.with(context)
                    .load(category.getLogo()).error(R.drawable.ic_brand_category_all)
                    .transform(new BitmapTransformation[]{new CornerTransformation(context, 3)}).dontAnimate()
                    .placeholder(R.color.white_background).into(this.holder.imageView);
            this.holder.nameView.setText(category.getName());
        }
        // For row 0 the name passed on is still categories.get(0).getName(), not the label shown
        // on screen.
        this.holder.imageView.setOnClickListener(new CategoryClickListener(this, category));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
