/*
 * Submits a search from the keyboard on the result screen. It logs the search, hides the keyboard
 * and the delete control, and records the raw text as the pending query.
 */
package com.brataren.client.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brataren.util.AnalyticsEvents;
import com.brataren.util.Logger;
import com.brataren.util.SearchHistory;
import com.umeng.analytics.MobclickAgent;

class SearchResultEditorActionListener implements TextView.OnEditorActionListener {

    final NewSearchResultActivity activity;

    SearchResultEditorActionListener(NewSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String searchText = v.getText().toString();
        // The blank check uses the untrimmed text, so whitespace-only input is still handled and
        // consumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(searchText)) {
            MobclickAgent.onEvent(activity.getApplicationContext(), AnalyticsEvents.searchKeyWord);
            activity.hideKeyboard();
            activity.editText.clearFocus();
            activity.searchDelete.setVisibility(View.INVISIBLE);
            // This tests the current keyword, not the new text. With keyword "shoes", submitting "
            // boots " saves "boots", makes it the keyword and searches. With an empty keyword,
            // only pendingQuery is updated.
            if (!TextUtils.isEmpty(activity.keyword)) {
                SearchHistory.saveSearch(searchText.trim());
                activity.keyword = searchText.trim();
                activity.showResultPage();
                activity.resultFragment.search(activity.keyword);
                Logger.error("one...........", "onQueryTextSubmit.............");
            }
            // Set on both paths and left untrimmed, unlike keyword.
            activity.pendingQuery = searchText;
            return true;
        }
        return false;
    }
}
