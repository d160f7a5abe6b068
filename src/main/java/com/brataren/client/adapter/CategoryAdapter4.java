/*
 * Feeds a RecyclerView from CategoryItem entries whose type picks one of three rows: a category
 * tile, an empty placeholder or a certificated-brand tile. Row heights are computed once in the
 * constructor from the screen width, spanCount and layoutMode. During binding, spanCount also
 * decides whether a category shows the subtitle-and-icon style or the plain name style. Taps on
 * category and brand tiles reach the shared listener through CategoryClickListener4 and
 * BrandClickListener, which read the package-private listener field.
 */
package com.brataren.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.brataren.bean.Category;
import com.brataren.bean.CertificatedBrand;
import com.brataren.client.CategoryItem;
import com.brataren.client.R;
import com.brataren.client.listener.CategoryClickListener;
import com.brataren.util.AppUtils;
import com.brataren.widget.CornerTransformation;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CategoryItem> items = new ArrayList<>();
    private CategoryViewHolder3 categoryHolder;
    private PlaceholderViewHolder placeholderHolder;
    private BrandViewHolder2 brandHolder;
    private Context context;
    private int spanCount;
    int brandItemHeight;
    private int layoutMode;
    private int categoryItemHeight;
    CategoryClickListener listener;

    public CategoryAdapter4(List<CategoryItem> items, Context context, int spanCount, int layoutMode,
                            CategoryClickListener listener) {
        this.items = items;
        this.context = context;
        this.spanCount = spanCount;
        // computeBrandItemHeight reads only the context and its resources, so it can run before
        // the other fields are set.
        this.brandItemHeight = computeBrandItemHeight();
        this.listener = listener;
        this.layoutMode = layoutMode;
        // Must stay after the layoutMode assignment, since computeCategoryItemHeight reads
        // layoutMode; called earlier it would see 0 and pick the sizes for modes other than 1.
        this.categoryItemHeight = computeCategoryItemHeight(this.spanCount);
    }

    /**
     * A quarter of the padded screen width, less twice the padding again: a 1080 px wide screen
     * with 10 px padding gives (1080 - 20) / 4 - 20 = 245 px.
     */
    public int computeBrandItemHeight() {
        Rect screenRect = AppUtils.getScreenRect((Activity) context);
        Resources resources = context.getResources();
        return (screenRect.width() - resources.getDimensionPixelSize(R.dimen.category_padding_horizontal) * 2) / 4
                - resources.getDimensionPixelSize(R.dimen.category_padding_horizontal) * 2;
    }

    /**
     * Picks a height by spanCount range. Spans 1 to 5 use 176 dp in layout mode 1 or 156 dp
     * otherwise. Spans 6 to 16 use half (mode 1) or three eighths of the padded width. Spans above
     * 16 use a quarter, and 0 or negative leaves 0. With a padded width of 1060 px and 10 px
     * padding, span 8 gives 1060 / 2 - 20 = 510 in mode 1 and 1060 * 3 / 8 - 20 = 377 otherwise,
     * and span 20 gives 265 - 20 = 245.
     */
    public int computeCategoryItemHeight(int spanCount) {
        Rect screenRect = AppUtils.getScreenRect((Activity) context);
        Resources resources = context.getResources();
        int height = 0;
        int screenWidth = screenRect.width() - resources.getDimensionPixelSize(R.dimen.category_padding_horizontal) * 2;

        if (spanCount > 0 && spanCount < 6) {
            if (layoutMode == 1) {
                height = AppUtils.dpToPx(context, 176.0F);
            } else {
                height = AppUtils.dpToPx(context, 156.0F);
            }
        } else if (spanCount >= 6 && spanCount <= 16) {
            if (layoutMode == 1) {
                height = screenWidth / 2 - resources.getDimensionPixelSize(R.dimen.category_padding_horizontal) * 2;
            } else {
                height = screenWidth * 3 / 8 - resources.getDimensionPixelSize(R.dimen.category_padding_horizontal) * 2;
            }
        } else if (spanCount > 16) {
            height = screenWidth / 4 - resources.getDimensionPixelSize(R.dimen.category_padding_horizontal) * 2;
        }

        return height;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // The view types come from getItemViewType, which only returns 0, 1 or 2.
        switch (viewType) {
            case 0:
                View categoryView = LayoutInflater.from(context).inflate(R.layout.category_item_new, parent, false);
                holder = new CategoryViewHolder3(this, categoryView);
                break;
            case 1:
                View viewPlaceholder = LayoutInflater.from(context).inflate(R.layout.category_placeholder_view, parent, false);
                holder = new PlaceholderViewHolder(this, viewPlaceholder);
                break;
            case 2:
                View brandView = LayoutInflater.from(context).inflate(R.layout.category_brand_item, parent, false);
                holder = new BrandViewHolder2(this, brandView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (items.get(position).getType() == 0) {
            categoryHolder = (CategoryViewHolder3) holder;
            // Every category tile gets the same logo height, taken from the constructor's
            // computation.
            categoryHolder.logoImage.getLayoutParams().height = categoryItemHeight;
            Category category = items.get(position).getCategory();
            Glide.with(context).load(category.getLogo())
                    .error(R.drawable.img_default)
                    .transform(new CornerTransformation(context, 4))
                    .dontAnimate()
                    .placeholder(R.drawable.img_default)
                    .into(categoryHolder.logoImage);

            // Spans 1 to 5 show the name in the subtitle with the icon and hide nameText; larger
            // spans, and 0 or negative, put the name into nameText without changing the other
            // views' visibility.
            if (spanCount > 0 && spanCount < 6) {
                categoryHolder.subtitleText.setVisibility(View.VISIBLE);
                categoryHolder.subtitleText.setText(category.getName());
                categoryHolder.nameText.setVisibility(View.GONE);
                categoryHolder.iconImage.setVisibility(View.VISIBLE);
                if (layoutMode == 1) {
                    categoryHolder.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                } else {
                    categoryHolder.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                }
            } else {
                categoryHolder.nameText.setText(category.getName());
            }

            // A separate check, so spans 6 to 16 also get 7 dp of vertical padding on nameText and
            // a text size of 17 dp in layout mode 1 or 14 dp otherwise.
            if (spanCount >= 6 && spanCount <= 16) {
                int height = AppUtils.dpToPx(context, 7.0F);
                categoryHolder.nameText.setPadding(0, height, 0, height);
                if (layoutMode == 1) {
                    categoryHolder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                } else {
                    categoryHolder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                }
            }

            // A new listener is attached on every bind, so a recycled tile reports the category it
            // was last bound to.
            categoryHolder.container.setOnClickListener(new CategoryClickListener4(this, category));
        } else if (items.get(position).getType() == 1) {
            placeholderHolder = (PlaceholderViewHolder) holder;
        } else if (items.get(position).getType() == 2) {
            brandHolder = (BrandViewHolder2) holder;
            // The logo is 4 dp shorter than the brand icon, which takes the full brandItemHeight.
            brandHolder.iconImage.getLayoutParams().height = brandItemHeight;
            brandHolder.logoImage.getLayoutParams().height = brandItemHeight - AppUtils.dpToPx(context, 4.0F);
            CertificatedBrand brand = items.get(position).getCertificatedBrand();
            Glide.with(context).load(brand.getLogo())
                    .error(R.drawable.img_default)
                    .dontAnimate()
                    .fitCenter()
                    .placeholder(R.drawable.img_default)
                    .into(brandHolder.logoImage);
            brandHolder.container.setOnClickListener(new BrandClickListener(this, brand));
        }
    }

    // 0: category, 1: placeholder, 2: certificated brand
    @Override
    public int getItemViewType(int position) {
        // Any item type other than 1 or 2, not just 0, maps to view type 0.
        int type = 0;
        switch (items.get(position).getType()) {
            case 1:
                type = 1;
                break;
            case 2:
                type = 2;
                break;
            default:
                break;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
