package com.brataren.client.listener;

import com.brataren.bean.SearchSuggestion;

/**
 * Search box callbacks for text changes, submit, picking a suggestion, and
 * onClearHistory.
 */
public interface SearchSuggestionListener {
    public void onKeywordSelected(String s);
    public void onHistoryKeywordRemoved(String s);
    public void onSuggestionSelected(SearchSuggestion suggestion);
    public void onClearHistory();
}
