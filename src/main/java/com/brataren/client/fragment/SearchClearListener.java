/*
 * Closes the search: clears the text and suggestions, makes the field non-focusable again so the
 * next tap reaches SearchOpenListener, hides the keyboard and hides the panel.
 */
package com.brataren.client.fragment;

import android.view.View;

class SearchClearListener implements View.OnClickListener {
    final BrandHomeFragment host;

    SearchClearListener(BrandHomeFragment fragment) {
        host = fragment;
    }

    public void onClick(View view) {
        host.searchInput.setText("");
        host.suggestions.clear();
        host.searchAdapter.notifyDataSetChanged();

        host.searchInput.setFocusable(false);
        host.hideKeyboard();
        host.searchPanel.setVisibility(View.GONE);
        host.cancelText.setVisibility(View.GONE);
    }
}
