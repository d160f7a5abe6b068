package com.brataren.client.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brataren.util.StringUtils;

class SearchTextWatcher implements TextWatcher {

    final NewSearchActivity activity;

    SearchTextWatcher(NewSearchActivity activity) {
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
        // keyword always holds the latest text, so a delayed query for older text is dropped by
        // SearchDelayedQueryRunnable. searchEnabled false lets SearchHandler request suggestions.
        String text = s.toString().trim();
        activity.keyword = text;
        if (StringUtils.isNotEmpty(text)) {
            activity.searchDelete.setVisibility(View.VISIBLE);
            activity.searchEnabled = false;
            activity.searchWithDelay(text);
        } else {
            // Back to history and hot words, once they have arrived.
            activity.searchDelete.setVisibility(View.INVISIBLE);
            activity.searchEnabled = true;
            if (activity.hotWordAdapter != null) {
                activity.main_list.setAdapter(activity.hotWordAdapter);
            }
        }
    }
}
