/*
 * Binds a list of strings to popup rows. When a callback is set, it attaches a
 * PopupItemClickListener that reports each click together with the anchor view and x offset stored
 * here.
 */
package com.milelia.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class PopupAdapter extends RecyclerView.Adapter<PopupViewHolder> {

    private List<String> items;

    /**
     * Package-private so that PopupItemClickListener can read these three fields at click time.
     */
    OnItemClickCallback listener;

    View anchorView;
    int xOffset;

    public PopupAdapter(List<String> items) {this.items = items;}

    @Override
    public PopupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(LayoutRes.item_popup_list, parent, false);
        PopupViewHolder popupViewHolder = new PopupViewHolder(view);
        popupViewHolder.titleView = (TextView) view.findViewById(IdRes.tv_popup);
        return popupViewHolder;
    }

    /**
     * A click handler is attached only if listener is non-null when the row is bound, so setting a
     * listener later has no effect on rows already bound. The position is captured now and is not
     * looked up again on click.
     */
    @Override
    public void onBindViewHolder(PopupViewHolder holder, final int position) {

        holder.titleView.setText(items.get(position));

        if (listener != null) {
            holder.itemView.setOnClickListener(new PopupItemClickListener(this, holder, position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(OnItemClickCallback listener) {
        this.listener = listener;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void setXOffset(int xOffset) {
        this.xOffset = xOffset;
    }
}
