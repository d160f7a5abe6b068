/*
 * Row for one suggestion with its logo and title. The whole row view is clickable, and its
 * listener finds the suggestion in this view's tag, set at bind time.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brataren.client.R;

public class SearchSuggestionHolder extends RecyclerView.ViewHolder {
    final SearchSuggestionAdapter adapter;
    ImageView logo;
    TextView title;

    public SearchSuggestionHolder(SearchSuggestionAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        logo = (ImageView) view.findViewById(R.id.item_item_choose_image);
        title = (TextView) view.findViewById(R.id.item_item_choose_text);
        view.setOnClickListener(new SearchSuggestionClickListener(this, adapter));
    }

}
