/*
 * Footer row placed after all suggestions; it keeps its adapter and binds no data.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class SearchFooterHolder extends RecyclerView.ViewHolder {
    final SearchSuggestionAdapter adapter;
    public SearchFooterHolder(SearchSuggestionAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
