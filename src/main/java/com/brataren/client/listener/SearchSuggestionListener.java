package com.brataren.client.listener;

import com.brataren.bean.SearchSuggestion;

/**
 * Search box callbacks for text changes, submit, picking a suggestion, and
 * onClearHistory.
 */
public interface SearchSuggestionListener {
    public void onQueryChanged(String s);
    public void onSearchSubmit(String s);
    public void onSuggestionSelected(SearchSuggestion suggestion);
    public void onClearHistory();
}
