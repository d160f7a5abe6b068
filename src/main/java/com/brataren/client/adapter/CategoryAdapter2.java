/*
 * Supplies a grid-style AdapterView with category cells, each showing a logo and a name. It uses
 * the convertView-and-tag recycling pattern with CategoryViewHolder. The image height is computed
 * once in the constructor from the screen width. Every getView binds a fresh
 * CategoryClickListener2 for its position. That listener chooses an analytics event from
 * isSubCategory and then passes the category id and name on to the supplied CategoryClickListener.
 */
package com.brataren.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brataren.bean.Category;
import com.brataren.client.R;
import com.brataren.client.listener.CategoryClickListener;
import com.brataren.util.AppUtils;

import java.util.List;

public class CategoryAdapter2 extends BaseAdapter {
    List<Category> categories;
    Context context;
    int imageHeight;
    /**
     * Read at tap time by CategoryClickListener2 to choose between the second-level and
     * third-level analytics events; this class only sets it to false.
     */
    boolean isSubCategory = false;
    CategoryClickListener listener;

    public CategoryAdapter2(List<Category> categories, Context context, CategoryClickListener listener) {
        this.categories = categories;
        this.context = context;
        this.listener = listener;
        imageHeight = computeImageHeight();
    }

    // Image height for a three-column grid that takes three quarters of the screen width.
    public int computeImageHeight() {
        // The context must be an Activity. Example: width 1080 gives a height of 810; about
        // padding 12 px (24) and content padding 6 px (12) give (810 - 24 - 12) / 3 = 258.
        int windowWidth = AppUtils.getScreenRect((Activity) context).width();
        int windowHeight = windowWidth * 3 / 4;
        Resources resources = context.getResources();
        int parentInnerTopAndBottom = resources.getDimensionPixelSize(R.dimen.about_brand_padding) * 2;
        int parentContentInnerTopAndBottom = resources.getDimensionPixelSize(R.dimen.category_content_padding_vertical) * 2;
        return (windowHeight - parentInnerTopAndBottom - parentContentInnerTopAndBottom) / 3;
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
        CategoryViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_category_grid_item, parent, false);
            holder = new CategoryViewHolder(this);
            holder.titleText = (TextView) convertView.findViewById(R.id.titleText);
            holder.image = (ImageView) convertView.findViewById(R.id.category_child_image);
            // Set only when a cell is first inflated. Recycled cells keep this height, which
            // matches because imageHeight does not change during the adapter's life.
            holder.image.getLayoutParams().height = imageHeight;
            convertView.setTag(holder);
            // A small elevation is applied once per newly inflated cell; recycled cells already
            // have it.
            ViewCompat.setElevation(convertView, 1.0F);
        } else {
            holder = (CategoryViewHolder) convertView.getTag();
        }

        if (!TextUtils.isEmpty(categories.get(position).getLogo())) {
            Glide.with(context).load(categories.get(position).getLogo()).crossFade().placeholder(R.color.default_image_bg).into(holder.image);
        } else {
            // Clearing cancels any pending Glide request on the recycled ImageView, so an earlier
            // position's logo cannot arrive later. The null drawable then removes the old image.
            Glide.clear(holder.image);
            holder.image.setImageDrawable(null);
        }

        holder.titleText.setText(categories.get(position).getName());
        // A new listener is created on each bind because it holds the position; a recycled cell
        // therefore always reports the position it currently shows.
        convertView.setOnClickListener(new CategoryClickListener2(this, position));

        return convertView;
    }
}
