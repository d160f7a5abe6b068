/*
 * Starts a search when the keyboard's search action fires and the input is not empty.
 */
package com.brataren.client.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener2 implements TextView.OnEditorActionListener {

    final SearchActivity activity;

    SearchEditorActionListener2(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other IME actions and empty input are ignored, and TextUtils.isEmpty treats null as
        // empty.
        if ((actionId == EditorInfo.IME_ACTION_SEARCH) && !TextUtils.isEmpty(activity.searchInput.getEditableText())) {
            activity.performSearch(activity.searchInput.getEditableText().toString());
        }
        // Returns false even after searching, so the editor's default handling still runs.
        return false;
    }
}
