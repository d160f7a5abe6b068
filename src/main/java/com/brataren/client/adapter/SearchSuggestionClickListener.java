/*
 * On a tap, reports the suggestion stored in the tapped view's tag to onSuggestionSelected.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.SearchSuggestion;

class SearchSuggestionClickListener implements View.OnClickListener {
    final SearchSuggestionHolder holder;
    final SearchSuggestionAdapter adapter;

    SearchSuggestionClickListener(SearchSuggestionHolder holder, SearchSuggestionAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The tag is set on itemView by SearchSuggestionAdapter.onBindViewHolder, and itemView is
        // the view this listener is attached to.
        SearchSuggestion suggestion = ((SearchSuggestion) view.getTag());
        holder.adapter.listener.onSuggestionSelected(suggestion);
    }
}
