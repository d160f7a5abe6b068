/*
 * Feeds a RecyclerView whose position 0 is a brand header and whose other positions are the
 * brand's products, so a product's index is always its position minus 1. The header shows the
 * brand logo and description and hosts a horizontal list driven by a CategoryAdapter over the
 * local categories list. Product image sizes are computed once in the constructor and read by
 * ProductViewHolder3 when it is created. The click listeners reach back into this adapter's
 * package-private fields for context, brand, products and recommendations.
 */
package com.brataren.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.brataren.bean.Brand;
import com.brataren.bean.Category;
import com.brataren.bean.Product;
import com.brataren.bean.RelativeRecommendation;
import com.brataren.client.R;
import com.brataren.client.listener.StringResultListener;
import com.brataren.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class BrandDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<Product> products;
    Brand brand;
    ArrayList<RelativeRecommendation> recommendations = new ArrayList<>();
    private StringResultListener listener;
    private LayoutInflater inflater;
    private BrandHeaderViewHolder headerHolder;
    private ProductViewHolder3 productHolder;
    Product selectedProduct = null;
    private CategoryAdapter brandHeaderAdapter;
    private List<Category> categories = new ArrayList<>();
    private int screenItemWidth;
    int itemImageHeight;
    int scrollPosition = 0;

    public BrandDetailAdapter(Context context, ArrayList<Product> products, Brand brand,
                              ArrayList<RelativeRecommendation> reList, List<Category> categoryList, StringResultListener listener) {
        this.context = context;
        this.products = products;
        this.brand = brand;
        this.recommendations = reList;
        this.listener = listener;
        // the header's category list starts with an empty-named entry
        if (products.size() > 0) {
            // With no products, categories stays empty and the header's list has no entries;
            // otherwise the extra entry comes first and categoryList follows in its own order.
            Category totalCategory = new Category();
            totalCategory.setName("");
            categories.add(totalCategory);
            categories.addAll(categoryList);
        }
        inflater = LayoutInflater.from(this.context);
        // Must run before any ProductViewHolder3 is created, because that holder copies
        // itemImageHeight in its constructor.
        initSizes();
    }

    private void initSizes() {
        // Half the screen rect's right value minus twice the padding: a right value of 1080 px
        // with 12 px padding gives 540 - 24 = 516, and the image height is 516 * 2 / 3 = 344 px.
        // The context must be an Activity for the cast.
        screenItemWidth = AppUtils.getScreenRect((Activity) context).right / 2 - context.getResources().getDimensionPixelSize(R.dimen.brand_product_padding_horizontal) * 2;
        itemImageHeight = screenItemWidth * 2 / 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int type) {
        RecyclerView.ViewHolder holder;
        if (type == 0) {
            View headerView = this.inflater.inflate(R.layout.brand_header_detail, group, false);
            holder = new BrandHeaderViewHolder(this, headerView);
        } else {
            View productView = this.inflater.inflate(R.layout.content_list_item, group, false);
            holder = new ProductViewHolder3(this, productView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            headerHolder = (BrandHeaderViewHolder) holder;

            // Every bind of position 0 sets the header again and builds a new CategoryAdapter over
            // the same categories list.
            headerHolder.aboutButton.setText("关于品牌");
            Glide.with(context).load(brand.getLogo())
                    .error(R.drawable.img_default)
                    .dontAnimate()
                    .placeholder(R.drawable.img_default)
                    .into(headerHolder.brandImage);
            headerHolder.descriptionText.setText(brand.getDescribe());

            headerHolder.recommendList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            brandHeaderAdapter = new CategoryAdapter(context, categories, listener);
            headerHolder.recommendList.setAdapter(brandHeaderAdapter);
        } else {
            productHolder = (ProductViewHolder3) holder;
            // Offset by one because the header occupies position 0.
            selectedProduct = products.get(position - 1);
            int padding = AppUtils.dpToPx(context, 3.0F);

            // (position + 2) % 2 equals position % 2 for these non-negative positions, so position
            // 1 gets 3 dp of left padding, position 2 gets 3 dp of right padding, and the sides
            // keep alternating.
            if ((position + 2) % 2 == 0) {
                productHolder.container.setPadding(0, 0, padding, 0);
            } else {
                productHolder.container.setPadding(padding, 0, 0, 0);
            }

            Glide.with(context).load(selectedProduct.getFocusImg()).crossFade().placeholder(R.drawable.default_img).into(productHolder.coverImage);
            productHolder.titleText.setText(selectedProduct.getTitle());
            productHolder.categoryText.setText(selectedProduct.getCategoryName());
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // One header plus one row per product; an empty list still yields 1, so the header is
        // shown.
        return this.products.size() + 1;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Only the header holder keeps state to reset; product holders are left as they are.
        if (holder instanceof BrandHeaderViewHolder) {
            BrandHeaderViewHolder headerViewHolder = (BrandHeaderViewHolder) holder;
            headerViewHolder.resetState();
        }
    }
}
