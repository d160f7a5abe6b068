/*
 * Any touch on the suggestion list drops focus from the search field and hides the keyboard.
 */
package com.brataren.client.fragment;

import android.view.MotionEvent;
import android.view.View;

class SearchTouchListener implements View.OnTouchListener {
    final BrandHomeFragment host;

    SearchTouchListener(BrandHomeFragment fragment) {
        host = fragment;
    }

    public boolean onTouch(View view, MotionEvent event) {
        host.searchInput.clearFocus();
        host.hideKeyboard();

        // Returning false lets the list still scroll and handle taps.
        return false;
    }
}
