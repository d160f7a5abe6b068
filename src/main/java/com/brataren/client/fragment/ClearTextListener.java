/*
 * Empties the search field and the suggestion list but leaves the search panel and keyboard open,
 * unlike SearchClearListener.
 */
package com.brataren.client.fragment;

import android.view.View;

class ClearTextListener implements View.OnClickListener {
    final BrandHomeFragment host;

    ClearTextListener(BrandHomeFragment fragment) {
        host = fragment;
    }

    public void onClick(View view) {
        host.searchInput.setText("");
        host.suggestions.clear();
        host.searchAdapter.notifyDataSetChanged();
    }
}
