/*
 * Shows brand tiles in a RecyclerView grid, each with a logo loaded by Glide and a title under it.
 * The size of one cell is worked out from the screen width once, in the constructor, and every
 * bind sizes the logo and badge from that stored value. Each BrandHomeViewHolder attaches a
 * BrandHomeClickListener to its tile when it is created. That listener reads this adapter's brands
 * list and category at tap time, so it sees the same list reference that was passed in here.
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
import com.brataren.bean.BrandHomeContent;
import com.brataren.client.R;
import com.brataren.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class BrandHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * The empty initial list is replaced by the constructor argument, and the click listener
     * indexes this same list by layout position.
     */
    List<BrandHomeContent> brands = new ArrayList<>();
    String category;
    private int cellSize;
    /**
     * Overwritten on every bind, so it only holds the holder bound most recently.
     */
    private BrandHomeViewHolder holder;

    public BrandHomeAdapter(Context context, List<BrandHomeContent> brands, String category) {
        this.context = context;
        this.brands = brands;
        this.category = category;
        // Computed only here, so a later change in screen width is not picked up until a new
        // adapter is built.
        cellSize = computeCellSize();
    }

    // Size of one cell in a three-column grid, minus the paddings around it.
    public int computeCellSize() {
        // The context must be an Activity, or this cast throws ClassCastException.
        int windowWidth = AppUtils.getScreenRect((Activity) context).width();
        Resources resources = context.getResources();
        int parentInnerLeftAndRight = resources.getDimensionPixelSize(R.dimen.brand_padding_horizontal) * 2;
        int parentContentInnerLeftAndRight = resources.getDimensionPixelSize(R.dimen.brand_content_padding_horizontal) * 2;
        // Example: width 1080, brand padding 16 px (32 for both sides), content padding 8 px (16):
        // (1080 - 32) / 3 = 349 after integer division, minus 16 gives 333.
        return (windowWidth - parentInnerLeftAndRight) / 3 - parentContentInnerLeftAndRight;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.view_category_brandmore_item, parent, false);
        return new BrandHomeViewHolder(this, convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BrandHomeContent content = brands.get(position);

        this.holder = ((BrandHomeViewHolder) holder);

        // The logo is 4 dp shorter than the cell, while the badge takes the full cell height.
        this.holder.image.getLayoutParams().height = cellSize - AppUtils.dpToPx(context, 4);
        this.holder.badge.getLayoutParams().height = cellSize;

        // The same color serves as both placeholder and error image, so a failed load looks like a
        // load still in progress; dontAnimate skips the fade-in.
        Glide.with(context).load(content.getLogo()).error(R.color.logo_placeholder)
                .dontAnimate().placeholder(R.color.logo_placeholder).into(this.holder.image);
        this.holder.titleText.setText(content.getTitle());
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

}
