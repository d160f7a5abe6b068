/*
 * Routes each edit of BrandHomeFragment's search box either to scheduleSearch with the clear
 * button shown, or to hiding that button.
 */
package com.brataren.client.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brataren.util.StringUtils;

class SearchTextWatcher implements TextWatcher {
    final BrandHomeFragment host;

    SearchTextWatcher(BrandHomeFragment fragment) {
        host = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Non-empty text shows the clear button and asks for suggestions 600 ms later.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Trimming first means text of only spaces counts as empty, so it hides the button and
        // schedules nothing.
        String text = s.toString().trim();
        if (StringUtils.isNotEmpty(text)) {
            host.clearButton.setVisibility(View.VISIBLE);
            host.scheduleSearch(text);
        } else {
            // Emptying the box schedules no search, and this branch does not touch any pending
            // one.
            host.clearButton.setVisibility(View.INVISIBLE);
        }
    }
}
