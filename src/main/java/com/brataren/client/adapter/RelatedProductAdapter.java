/*
 * Lists a brand's products in a RecyclerView behind a leading "about the brand" cell. Position 0
 * shows the brand focus image and a fixed title, and every later position p shows products.get(p -
 * 1). The count is therefore the product count plus one, and it stays 1 when the list is null or
 * empty. All rows share one layout and one holder type, and the image height is derived once from
 * the screen width.
 */
package com.brataren.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.brataren.bean.Brand;
import com.brataren.bean.Product;
import com.brataren.bean.RelativeRecommendation;
import com.brataren.client.R;
import com.brataren.util.AppUtils;

import java.util.ArrayList;

/**
 * 品牌单品列表的adapter
 */

public class RelatedProductAdapter extends RecyclerView.Adapter {

    Context context;
    private LayoutInflater inflater;
    Brand brand;
    /**
     * Overwritten on every product bind, so it holds the last product bound, not one the user
     * picked.
     */
    Product selectedProduct = null;
    ArrayList<Product> products;
    ArrayList<RelativeRecommendation> relatedRecommendations;
    int imageHeight;
    private int itemWidth;

    /**
     * Filled from the brand on the first bind of row 0 and reused for as long as it is non-empty.
     */
    String focusImageUrl = null;

    public RelatedProductAdapter(Context context, ArrayList<Product> products,
                                 Brand brand, ArrayList<RelativeRecommendation> relatedRecommendations) {

        this.context = context;
        this.products = products;
        this.brand = brand;
        this.relatedRecommendations = relatedRecommendations;
        inflater = LayoutInflater.from(context);
        computeSizes();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is type 0. Both types get the same layout in createHolder.
        return position == 0 ? 0 : 1;
    }

    private void computeSizes() {
        Rect rect = AppUtils.getScreenRect((Activity) context);
        // rect.right, the screen's right edge, is used as the width. Example: a 1080 px screen
        // with 12 px padding gives 540 - 24 = 516 px wide and 516 * 2 / 3 = 344 px high.
        itemWidth = rect.right / 2 - context.getResources().getDimensionPixelSize(R.dimen.mouth_dress_colum_padding) * 2;
        imageHeight = itemWidth * 2 / 3;
    }

    @Override
    public int getItemCount() {
        int count = products == null ? 0 : products.size();
        // Example: 5 products give 6 rows, and null or no products give 1 row, the brand row
        // alone.
        count = count == 0 ? 1 : count + 1;
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only place these holders are made.
        RelatedProductHolder productHolder = (RelatedProductHolder) holder;
        bindItem(productHolder, position);
    }

    public void bindItem(RelatedProductHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                if (TextUtils.isEmpty(focusImageUrl)) {
                    if (brand.getBrandPictureList() != null && brand.getBrandPictureList().size() > 0) {
                        focusImageUrl = brand.getFocusImg();
                    } else {
                        focusImageUrl = brand.getFocusImg();
                    }
                }

                Glide.with(context)
                        .load(focusImageUrl).crossFade()
                        .placeholder(R.drawable.default_image_background)
                        .into(holder.imageView);
                holder.titleView.setText("关于品牌");
                holder.subtitleView.setVisibility(View.GONE);

                break;
            case 1:
                selectedProduct = products.get(position - 1);

                Glide.with(context)
                        .load(selectedProduct.getFocusImg())
                        .crossFade().placeholder(R.drawable.default_image_background)
                        .into(holder.imageView);
                holder.titleView.setText(selectedProduct.getTitle());
                // The subtitle is hidden for both row types, so recycled rows never show stale
                // subtitle text.
                holder.subtitleView.setVisibility(View.GONE);

                break;

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public RelatedProductHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_related_products, parent, false);
        return new RelatedProductHolder(this, view);
    }
}
