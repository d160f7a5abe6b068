/*
 * Empties the search field when the clear control is clicked.
 */
package com.brataren.client.activity;

import android.view.View;

class SearchClearClickListener implements View.OnClickListener {
    final NewSearchActivity activity;

    SearchClearClickListener(NewSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.editText.setText("");
    }
}
