/*
 * Syncs the result screen's search field with the keyboard. State -3 puts the field into editing
 * mode, and -2 takes it out. keywordChanged records which state applies last.
 */
package com.brataren.client.activity;

import android.view.View;

import com.brataren.util.StringUtils;
import com.brataren.widget.KeyboardStateListener;

class SearchResultKeyboardListener implements KeyboardStateListener {

    final NewSearchResultActivity activity;

    SearchResultKeyboardListener(NewSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardStateChanged(int state) {
        switch (state) {
            // keyboard shown
            case -3: {
                activity.keywordChanged = true;
                activity.editText.setFocusable(true);
                activity.editText.setFocusableInTouchMode(true);
                activity.editText.requestFocus();
                // Moves the cursor to the end of any existing text, so "bag" gets selection 3. The
                // delete control shows only when there is text.
                String editSearch = activity.editText.getText().toString();
                if (StringUtils.isNotEmpty(editSearch)) {
                    activity.editText.setSelection(editSearch.length());
                    activity.searchDelete.setVisibility(View.VISIBLE);
                } else {
                    activity.searchDelete.setVisibility(View.INVISIBLE);
                }
                activity.viewtop.setVisibility(View.GONE);
                break;
            }
            // keyboard hidden
            case -2: {
                activity.keywordChanged = false;
                // Unfocusable first, then clearFocus, so the field does not regain focus while the
                // keyboard is down.
                activity.editText.setFocusable(false);
                activity.editText.clearFocus();
                activity.viewtop.setVisibility(View.VISIBLE);
                activity.searchDelete.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }
}
