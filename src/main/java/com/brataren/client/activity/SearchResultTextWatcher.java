/*
 * Updates suggestions on the result screen after each edit of the search field. It shows or hides
 * the delete control and keeps the cursor at the end.
 */
package com.brataren.client.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brataren.util.Logger;
import com.brataren.util.StringUtils;

class SearchResultTextWatcher implements TextWatcher {

    final NewSearchResultActivity activity;

    SearchResultTextWatcher(NewSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String string = s.toString();
        Logger.error("one...........", "onQueryTextChange.............");

        if (StringUtils.isNotEmpty(string)) {
            activity.searchDelete.setVisibility(View.VISIBLE);
            // Moves the cursor to the end of the text, so "bag" puts it at 3.
            activity.editText.setSelection(string.length());
            // searchCleared is cleared here only for non-empty text; empty text leaves it unchanged.
            activity.suggestionFragment.searchCleared = false;
        } else {
            activity.searchDelete.setVisibility(View.INVISIBLE);
        }

        // Runs for every edit, empty ones too. "  bag " becomes pendingQuery "bag", and the
        // suggestion page is shown before the fragment receives that query.
        activity.pendingQuery = string.trim();
        activity.showSuggestionPage();
        activity.suggestionFragment.onQueryChanged(activity.pendingQuery);
    }
}
