/*
 * Opens the search by focusing the field, showing the keyboard and revealing the panel and cancel
 * text.
 */
package com.brataren.client.fragment;

import android.view.View;

class SearchOpenListener implements View.OnClickListener {
    final BrandHomeFragment host;

    SearchOpenListener(BrandHomeFragment fragment) {
        host = fragment;
    }

    public void onClick(View view) {
        // Focusability is restored first, since requestFocus does nothing on a non-focusable view.
        host.searchInput.setFocusable(true);
        host.searchInput.setFocusableInTouchMode(true);
        host.searchInput.requestFocus();

        host.showKeyboard();

        host.searchPanel.setVisibility(View.VISIBLE);
        host.cancelText.setVisibility(View.VISIBLE);
    }
}
