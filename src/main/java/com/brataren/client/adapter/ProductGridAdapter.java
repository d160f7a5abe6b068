/*
 * Lays out topic products in a staggered grid with one full-width header at position 0, so product
 * i is shown at position i + 1. onCreateViewHolder picks the holder by getItemViewType, and
 * onBindViewHolder fills each cell from its TopicProduct. The cell's holder and click listeners
 * turn taps into IndexListener calls. Cover height comes from itemSize, which the constructor
 * computes once from the screen width.
 */
package com.brataren.client.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.brataren.bean.TopicProduct;
import com.brataren.client.R;
import com.brataren.client.listener.IndexListener;
import com.brataren.util.AppUtils;
import com.brataren.util.StringUtils;
import com.brataren.widget.CornerTransformation;

import java.util.ArrayList;
import java.util.List;

public class ProductGridAdapter extends RecyclerView.Adapter {
    /**
     * Shared with the click listeners, which index it with layout position minus 1.
     */
    List<TopicProduct> products = new ArrayList<>();
    IndexListener clickCallback;
    private Context context;
    private GridHeaderViewHolder headerHolder;
    private int itemSize;
    private int largePadding;
    private int screenWidth;
    private int smallPadding;

    public ProductGridAdapter(Context context, List<TopicProduct> products, IndexListener listener) {
        this.context = context;
        this.products = products;
        clickCallback = listener;

        this.screenWidth = AppUtils.getScreenWidth(context);
        // Two columns with three 15dp gaps.
        this.itemSize = (screenWidth - (AppUtils.dpToPx(context, 15.0f) * 3)) / 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;

        if (viewType == 0) {

            View header = LayoutInflater.from(context).inflate(R.layout.layout_item_header, parent, false);
            // This cast requires the RecyclerView to use a StaggeredGridLayoutManager, because
            // inflating against the parent takes the layout params from its layout manager.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) header.getLayoutParams();
            // Full span makes the header stretch across both columns instead of sitting in one.
            layoutParams.setFullSpan(true);
            header.setLayoutParams(layoutParams);

            viewHolder = new GridHeaderViewHolder(this, header);
        } else {

            View view = LayoutInflater.from(context).inflate(R.layout.layout_item_grid_product, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            layoutParams.setFullSpan(false);
            view.setLayoutParams(layoutParams);

            viewHolder = new GridItemViewHolder(this, view);
        }

        smallPadding = AppUtils.dpToPx(context, 7.5f);
        largePadding = AppUtils.dpToPx(context, 15.0f);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (position == 0) {
            headerHolder = (GridHeaderViewHolder) holder;
        } else {
            GridItemViewHolder itemHolder = (GridItemViewHolder) holder;
            TopicProduct product = products.get(position - 1);

            // Every cover gets the same height whatever its image, and it is set before the load
            // so the cell is already sized while the placeholder shows.
            itemHolder.coverImage.getLayoutParams().height = itemSize;

            if (product.getPicList() != null && !product.getPicList().isEmpty()) {

                Glide.with(context)
                        .load(product.getPicList().get(0))
                        .error(R.color.default_image)
                        .placeholder(R.color.default_image)
                        .transform(new BitmapTransformation[]{new CornerTransformation(context, 7)})
                        .dontAnimate()
                        .into(itemHolder.coverImage);
            } else {
                // Cancels any load still pending on this recycled view, so an earlier product's
                // image cannot later replace the default.
                Glide.clear(itemHolder.coverImage);
                itemHolder.coverImage.setImageResource(R.color.default_image);
            }

            if (StringUtils.isBlank(product.getDescribe())) {
                itemHolder.describeView.setVisibility(View.GONE);
            } else {
                // Visibility is set in both branches because a recycled cell may still be hidden
                // from an earlier blank description.
                itemHolder.describeView.setVisibility(View.VISIBLE);
                itemHolder.describeView.setText(product.getDescribe());
            }

            if (product.getIsSupport() == 1) {
                itemHolder.supportIcon.setImageResource(R.mipmap.praised);
            } else {
                itemHolder.supportIcon.setImageResource(R.mipmap.praise);
            }

            if (product.getLikeCount() == 0) {
                // A zero count shows a fixed text label instead of the number.
                itemHolder.likeCountView.setText("点赞");
            } else {
                itemHolder.likeCountView.setText(AppUtils.formatCount(product.getLikeCount()));
            }
        }

    }

    @Override
    public int getItemCount() {

        // Both a null list and an empty list give 1, the header alone.
        return products == null ? 1 : products.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            // Type 0 is the header and 1 is a product cell; onCreateViewHolder branches on these
            // two values.
            return 0;
        } else {
            return 1;
        }
    }
}
