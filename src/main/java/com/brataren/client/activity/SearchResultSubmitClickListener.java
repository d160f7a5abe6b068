/*
 * Switches the result screen to suggestions for the field's current text and toggles the soft
 * keyboard.
 */
package com.brataren.client.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brataren.util.Logger;

class SearchResultSubmitClickListener implements View.OnClickListener {

    final NewSearchResultActivity activity;

    SearchResultSubmitClickListener(NewSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Logger.error("one...........", "setOnClickListener.............");
        // The raw, untrimmed text goes to pendingQuery and then to the suggestion fragment. The
        // page is shown before the fragment receives the query.
        activity.pendingQuery = activity.editText.getText().toString();
        activity.showSuggestionPage();
        activity.suggestionFragment.onQueryChanged(activity.pendingQuery);
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
