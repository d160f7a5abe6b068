/*
 * Holds a keyword row's text, row layout and delete icon for SearchKeywordAdapter.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brataren.client.R;

class KeywordViewHolder extends RecyclerView.ViewHolder {
    final SearchKeywordAdapter adapter;
    TextView keywordText;
    LinearLayout itemLayout;
    ImageView deleteIcon;

    public KeywordViewHolder(SearchKeywordAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.keywordText = (TextView) itemView.findViewById(R.id.search_keyword_text);
        this.itemLayout = (LinearLayout) itemView.findViewById(R.id.item_layout);
        this.deleteIcon = (ImageView) itemView.findViewById(R.id.left_icon);
        // The row click is wired once here because KeywordItemClickListener reads the position at
        // tap time; the delete icon's listener is set on each bind instead, with the bound
        // position.
        this.itemLayout.setOnClickListener(new KeywordItemClickListener(this, adapter));
    }
}
