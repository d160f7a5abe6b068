/*
 * Feeds a RecyclerView whose position 0 is a header and whose later positions show PublishItem
 * cards, so each item's index in the list is its position minus one. The constructor converts a 3
 * dp padding to pixels and computes a column width and an item height once from the window width.
 * The context must be an Activity, or the cast in computeSizes throws. Each card bind sets its
 * texts, its padding by position, a Glide cover image and a label that shows only for status 1.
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
import com.brataren.bean.PublishItem;
import com.brataren.client.R;
import com.brataren.client.listener.IndexListener;
import com.brataren.util.AppUtils;

import java.util.List;

public class PublishAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<PublishItem> items;
    private LayoutInflater inflater;
    /**
     * Each of these holds the last holder bound of its kind and is overwritten on every bind.
     */
    private SimpleViewHolder headerHolder;
    private CardViewHolder itemHolder;
    Context context;
    private int columnWidth;
    private float ratio;
    int itemHeight;
    private IndexListener listener;
    private int padding;

    public PublishAdapter2(Context context, List<PublishItem> items, IndexListener listener) {
        super();
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        padding = AppUtils.dpToPx(context, 3.0F);
        computeSizes();
    }

    /**
     * Example: a 1080 px window and a 15 px dimen give columnWidth (1080 - 30 - 15) / 2 = 517 and
     * itemHeight (int)(517 * 2/3) = 344. The dimen is subtracted three times in all before
     * halving.
     */
    public void computeSizes() {
        ratio = 2f/3f;
        int windowWidth = AppUtils.getScreenRect((Activity) context).width();
        Resources resources = context.getResources();
        columnWidth = (windowWidth - resources.getDimensionPixelSize(R.dimen.category_content_padding_vertical) * 2 -
                resources.getDimensionPixelSize(R.dimen.category_content_padding_vertical))
                / 2;
        itemHeight = (int)(columnWidth * ratio);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Type 0 is the header and type 1 a card, matching getItemViewType; any other type leaves
        // holder null.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.view_otheruser_ry_header, parent, false);
            holder = new SimpleViewHolder(this, view);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.view_card_my_publish, parent, false);
            holder = new CardViewHolder(this, view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (position == 0) {
            headerHolder = (SimpleViewHolder) viewHolder;
        } else {
            itemHolder = (CardViewHolder) viewHolder;
            PublishItem item = items.get(position - 1); // position 0 is the header
            itemHolder.date.setText(item.getTitle());
            itemHolder.subtitle.setText(AppUtils.formatCount(item.getSupportCount()));
            itemHolder.title.setText(AppUtils.formatCount(item.getCommentCount()));
            // Position 1 gets left and top padding and position 2 right and top; after that, even
            // positions get right padding only and odd positions left only, for example position 5
            // gets (padding, 0, 0, 0). Every branch sets all four sides, which clears padding left
            // over on a recycled holder.
            if (position == 1) {
                itemHolder.container.setPadding(padding, padding, 0, 0);
            }else if (position == 2) {
                itemHolder.container.setPadding(0, padding, padding, 0);
            } else {
                if (position % 2 == 0)
                    itemHolder.container.setPadding(0, 0, padding, 0);
                else
                    itemHolder.container.setPadding(padding, 0, 0, 0);
            }

            Glide.with(context).load(item.getFocusImg())
                .crossFade()
                .placeholder(R.mipmap.morentu_recomend)
                .into(itemHolder.cover);

            // Status 1 shows the fixed label; any other status hides it, which also resets a
            // holder recycled from a status-1 card.
            if (item.getStatus() == 1) {
                itemHolder.author.setText("审核不通过");
                itemHolder.author.setVisibility(View.VISIBLE);
            } else {
                itemHolder.author.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header at position 0, so an empty list still shows the header.
        return items.size() + 1;

    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }
}
