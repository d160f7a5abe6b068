package com.brataren.client.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.brataren.util.StringUtils;

class SearchTextWatcher2 implements TextWatcher {

    final SearchActivity activity;

    SearchTextWatcher2(SearchActivity activity) {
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
        // Typing goes back to the suggestion list (which clears it) and asks for suggestions for
        // the new text; the search itself starts from the search button or the keyboard action.
        String text = s.toString().trim();
        activity.listMode = 0;
        activity.switchListMode();
        if (StringUtils.isNotEmpty(text)) {
            activity.keyword = text;
            activity.requestSuggestions();
        }
    }
}
