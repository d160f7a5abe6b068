/*
 * Holds the search keyword header: a flow layout for history tags and a clear area whose button is
 * wired to ClearHistoryClickListener.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brataren.client.R;
import com.wefika.flowlayout.FlowLayout;

class HeaderViewHolder extends RecyclerView.ViewHolder {
    FlowLayout tagLayout;
    ImageView clearButton;
    RelativeLayout clearLayout;
    final SearchKeywordAdapter adapter;

    public HeaderViewHolder(SearchKeywordAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.tagLayout = (FlowLayout) itemView.findViewById(R.id.tag_list);
        this.clearLayout = (RelativeLayout) itemView.findViewById(R.id.clear_layout);
        this.clearButton = (ImageView) itemView.findViewById(R.id.clear_icon);

        // Visibility is decided once, when the holder is created, from the keyword count at that
        // moment; later changes come from the clear and delete listeners.
        if (adapter.keywords.size() > 0) {
            clearLayout.setVisibility(View.VISIBLE);
        } else {
            clearLayout.setVisibility(View.GONE);
        }

        clearButton.setOnClickListener(new ClearHistoryClickListener(this, adapter));
    }
}
