/*
 * Shows PublishItem entries as rows with a cover, a title, formatted comment and support counts,
 * and a status label. Every view type gets the same publish_item layout, so onBindViewHolder can
 * cast each holder to PublishViewHolder. The listener is package-private so the row and
 * action-button click listeners can report positions to it.
 */
package com.brataren.client.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.brataren.bean.PublishItem;
import com.brataren.client.R;
import com.brataren.client.listener.PositionListener;
import com.brataren.util.AppUtils;

import java.util.List;

public class PublishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<PublishItem> items;
    PositionListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((PublishViewHolder) holder, position);
    }

    public PublishAdapter(Context context, List<PublishItem> dataSet, PositionListener listener) {
        this.items = dataSet;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    public PublishViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.publish_item, parent, false);
        return new PublishViewHolder(this, view);
    }

    public void bindItemViewHolder(PublishViewHolder holder, int position) {
        PublishItem publishItem = items.get(position);
        holder.titleText.setText(publishItem.getTitle());
        holder.commentText.setText(AppUtils.formatCount(publishItem.getCommentCount()));
        holder.supportText.setText(AppUtils.formatCount(publishItem.getSupportCount()));
        Glide.with(context).load(publishItem.getFocusImg()).crossFade().placeholder(R.drawable.default_img).into(holder.coverImage);
        int status = publishItem.getStatus();
        // Status 7 and status 8 each show their own fixed text in statusText. Any other status
        // hides the label, including one left visible by an earlier bind of a recycled row.
        if (status == 7) {
            holder.statusText.setText("\u6b63\u5728\u5ba1\u6838\u4e2d");
            holder.statusText.setVisibility(View.VISIBLE);
        } else if (status == 8) {
            holder.statusText.setText("\u5ba1\u6838\u4e0d\u901a\u8fc7");
            holder.statusText.setVisibility(View.VISIBLE);
        } else {
            holder.statusText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // One row per item with no header or footer, so adapter positions equal list indices,
        // which the click listeners rely on.
        return items.size();
    }
}
