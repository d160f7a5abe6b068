/*
 * Holds the trailing row's answer_empty_view. TopicDetailAdapter shows it when there are no
 * products and hides it otherwise.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.brataren.client.R;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    final TopicDetailAdapter adapter;
    RelativeLayout emptyView;

    public EmptyViewHolder(TopicDetailAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        emptyView = (RelativeLayout) itemView.findViewById(R.id.answer_empty_view);
    }
}
