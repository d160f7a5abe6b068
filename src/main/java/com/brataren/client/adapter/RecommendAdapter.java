/*
 * Drives one RecyclerView grid that mixes category titles, footers, recommended brands, brand
 * content cells and placeholders, and picks each layout from the RecommendItem's type. Holders
 * keep a reference back to this adapter and read items, listener, context, selectedPosition and
 * selectedCategoryTitle from it when tapped, so those fields are shared state. On bind, category
 * titles are laid out in rows of four, and brand and content cells in rows of three counted from
 * brandStartPosition and contentStartPosition. Image heights come from a width computed once from
 * the screen in the constructor.
 */
package com.brataren.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.brataren.bean.BrandHomeContent;
import com.brataren.bean.RecommendBrand;
import com.brataren.bean.RecommendCategory;
import com.brataren.client.R;
import com.brataren.client.RecommendItem;
import com.brataren.client.listener.GridActionListener;
import com.brataren.util.AppUtils;
import com.brataren.widget.CornerTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌分类、推荐品牌与品牌内容的列表适配器
 */

public class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the click listeners, which index it by layout position. It is the caller's list,
     * not a copy.
     */
    List<RecommendItem> items = new ArrayList<>();
    GridActionListener listener;
    Context context;
    /**
     * Index of the highlighted category title. MoreFooterClickListener compares it with 0 to pick
     * its callback.
     */
    public int selectedPosition = 0; // 默认选择第一项

    /**
     * Adapter index of the first recommended brand cell. Brand cells are grouped in threes from
     * here for padding.
     */
    public int brandStartPosition;
    public int contentStartPosition;
    private CategoryTitleHolder categoryHolder;
    private BrandContentHolder contentHolder;
    private RecommendBrandHolder brandHolder;
    private MoreFooterHolder footerHolder;

    /**
     * Set once from calculateItemWidth() and used as the height of brand logos and content badges.
     */
    int brandImageHeight;

    /**
     * 达到此数量大于36，显示加载更多
     */
    public int moreThreshold;
    private PlaceholderHolder placeholderHolder;
    /**
     * Filled while the selected category row is bound, and read by BrandContentClickListener for
     * analytics.
     */
    String selectedCategoryTitle = ""; // 当前选中分类的标题
    int horizontalSpacing;

    public RecommendAdapter(List<RecommendItem> items, Context context, int brandStartPosition, int contentStartPosition, int moreThreshold, GridActionListener listener) {
        this.items = items;
        this.context = context;
        // Context must be an Activity, because calculateItemWidth casts it to read the screen
        // size.
        brandImageHeight = calculateItemWidth();
        this.brandStartPosition = brandStartPosition;
        this.contentStartPosition = contentStartPosition;
        this.listener = listener;
        this.moreThreshold = moreThreshold;
        // Outer padding, in pixels, for the first and last cell of each row of three.
        horizontalSpacing = AppUtils.dpToPx(context, 6.0F);
    }

    /**
     * Example: a 1080 px screen with 16 px column padding and 8 px normal padding gives (1080 -
     * 32) / 3 - 16 = 333 px. The integer division drops the remainder.
     */
    public int calculateItemWidth() {
        int screenWidth = AppUtils.getScreenRect((Activity) context).width();
        Resources res = context.getResources();
        return (screenWidth - res.getDimensionPixelSize(R.dimen.dress_column_padding) * 2) / 3 -
                res.getDimensionPixelSize(R.dimen.normal_padding) * 2;
    }

    /**
     * Inflates one layout per view type, and types 1 and 3 share the footer layout and holder. Any
     * type outside 0–5 leaves holder null, but getItemViewType(int) only returns these six.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.item_recommend_category, parent, false);
                holder = new CategoryTitleHolder(this, view);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_recommend_more_footer, parent, false);
                holder = new MoreFooterHolder(this, view);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_recommend_brand, parent, false);
                holder = new RecommendBrandHolder(this, view);
                break;
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.item_recommend_more_footer, parent, false);
                holder = new MoreFooterHolder(this, view);
                break;
            case 4:
                view = LayoutInflater.from(context).inflate(R.layout.item_brand_content, parent, false);
                holder = new BrandContentHolder(this, view);
                break;
            case 5: // 占位
                view = LayoutInflater.from(context).inflate(R.layout.item_recommend_placeholder, parent, false);
                holder = new PlaceholderHolder(this, view);
                break;
        }
        return holder;
    }

    /**
     * Branches on item type. Each cast relies on getItemViewType(int) having chosen the matching holder for that
     * position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (items.get(position).getType() == 0) {
            categoryHolder = (CategoryTitleHolder) holder;
            RecommendCategory category = items.get(position).getCategory();

            categoryHolder.titleView.setText(category.getTitle());
            // selectedCategoryTitle is only as fresh as the last bind of the selected row. After
            // selectedPosition changes, that row must be rebound before the title updates.
            if (position == selectedPosition) {
                selectedCategoryTitle = category.getTitle();
                categoryHolder.titleView.setTextColor(context.getResources().getColor(R.color.colorTitle));
            } else {
                categoryHolder.titleView.setTextColor(context.getResources().getColor(R.color.colorNormalText));
            }

            int paddingLR = AppUtils.dpToPx(context, 10.0F);
            int entryPadding = AppUtils.dpToPx(context, 25.0F);
            // (position + 4) % 4 equals position % 4 for non-negative positions, so rows are
            // counted from adapter index 0. Example: positions 0 and 4 start rows and 3 and 7 end
            // them. Only the first row, positions 0 to 3, gets the extra top padding.
            if ((position + 4) % 4 == 0) { // 行首
                if (position == 0) { // 第一个
                    categoryHolder.titleView.setPadding(paddingLR, entryPadding, 0, 0);
                } else { // 其余行首
                    categoryHolder.titleView.setPadding(paddingLR, 0, 0, 0);
                }
            } else if ((position + 4) % 4 == 3) { // 行尾
                if (position == 3) {
                    categoryHolder.titleView.setPadding(0, entryPadding, paddingLR, 0);
                } else {
                    categoryHolder.titleView.setPadding(0, 0, paddingLR, 0);
                }
            } else if (position == 1 || position == 2) {
                categoryHolder.titleView.setPadding(0, entryPadding, 0, 0);
            } else {
                categoryHolder.titleView.setPadding(0, 0, 0, 0);
            }
        } else if (items.get(position).getType() == 1) {
            footerHolder = (MoreFooterHolder) holder;
            // Type 1 footers never show the "more" link; only type 3 footers can.
            footerHolder.moreView.setVisibility(View.GONE);

        } else if (items.get(position).getType() == 3) {
            footerHolder = (MoreFooterHolder) holder;
            footerHolder.titleView.setText(items.get(position).getKeyword());
            // moreThreshold is read on each bind, so after it changes only rebound footers show
            // the new visibility.
            if (moreThreshold > 36) { // 显示加载更多
                footerHolder.moreView.setVisibility(View.VISIBLE);
            } else {
                footerHolder.moreView.setVisibility(View.GONE);
            }
        } else if (items.get(position).getType() == 2) {
            RecommendBrand brand = items.get(position).getBrand();
            brandHolder = (RecommendBrandHolder) holder;
            // The height is set on every bind before the image loads, so recycled holders always
            // get the same logo height.
            brandHolder.logoView.getLayoutParams().height = brandImageHeight;

            Glide.with(context).load(brand.getLogo()).error(R.color.default_image_background)
                    .transform(new BitmapTransformation[]{new CornerTransformation(context, 2)}).dontAnimate()
                    .placeholder(R.color.default_image_background).into(brandHolder.logoView);

            Glide.with(context).load(brand.getBrandLogo()).error(R.color.white_background)
                    .dontAnimate().placeholder(R.color.white_background).into(brandHolder.brandLogoView);

            // Example with brandStartPosition 9: position 9 gets left padding, 10 gets none, 11
            // gets right padding, and 12 starts the next row. The +3 keeps the operand
            // non-negative for positions as low as brandStartPosition - 3.
            if ((position - brandStartPosition + 3) % 3 == 0) {
                brandHolder.container.setPadding(horizontalSpacing, 0, 0, 0);
            } else if ((position - brandStartPosition + 3) % 3 == 2) {
                brandHolder.container.setPadding(0, 0, horizontalSpacing, 0);
            } else {
                brandHolder.container.setPadding(0, 0, 0, 0);
            }
            brandHolder.nameView.setText(brand.getBrandName());
        } else if (items.get(position).getType() == 5) { // 占位
            placeholderHolder = (PlaceholderHolder) holder;
        } else {
            // Every type other than 0, 1, 2, 3 and 5 is bound here, matching the default branch of
            // getItemViewType.
            BrandHomeContent content = items.get(position).getBrandHomeContent();
            contentHolder = (BrandContentHolder) holder;
            contentHolder.badgeView.getLayoutParams().height = brandImageHeight;
            // The logo is 4 dp shorter than the badge in the same cell.
            contentHolder.logoView.getLayoutParams().height = brandImageHeight - AppUtils.dpToPx(context, 4.0F);

            Glide.with(context)
                    .load(content.getLogo()).error(R.color.white_background)
                    .placeholder(R.color.white_background).dontAnimate().into(contentHolder.logoView);
            contentHolder.nameView.setText(content.getTitle());

            // Uses the same three-column padding as brand cells, counted from contentStartPosition
            // instead.
            if ((position - contentStartPosition + 3) % 3 == 0) {
                contentHolder.container.setPadding(horizontalSpacing, 0, 0, 0);
            } else if ((position - contentStartPosition + 3) % 3 == 2) {
                contentHolder.container.setPadding(0, 0, horizontalSpacing, 0);
            } else {
                contentHolder.container.setPadding(0, 0, 0, 0);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override /* 决定元素的布局使用哪种类型 */
    public int getItemViewType(int position) {
        // Types 0, 1, 2, 3 and 5 map to themselves, and any other value, 4 included, becomes 4.
        // onCreateViewHolder therefore only receives types its switch handles.
        int type = items.get(position).getType();
        int toReturn;
        switch (type) {
            case 0:
                toReturn = 0;
                break;
            case 1:
                toReturn = 1;
                break;
            case 2:
                toReturn = 2;
                break;
            case 3:
                toReturn = 3;
                break;
            case 5:
                toReturn = 5;
                break;
            default:
                toReturn = 4;
                break;
        }
        return toReturn;
    }
}
