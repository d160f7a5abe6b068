/*
 * Sets the result screen's search field to empty text. Any text watchers on the field are notified
 * of the change.
 */
package com.brataren.client.activity;

import android.view.View;

class SearchResultClearClickListener implements View.OnClickListener {

    final NewSearchResultActivity activity;

    SearchResultClearClickListener(NewSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.editText.setText("");
    }
}
