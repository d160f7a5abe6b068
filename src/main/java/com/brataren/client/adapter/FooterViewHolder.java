/*
 * Holds the footer row that SearchKeywordAdapter appends after the keyword rows; it binds no data.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class FooterViewHolder extends RecyclerView.ViewHolder {
    final SearchKeywordAdapter adapter;

    public FooterViewHolder(SearchKeywordAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
