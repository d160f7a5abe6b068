/*
 * Handles the keyboard's search key in the search field: with non-blank text it hides the
 * keyboard, drops focus and logs an analytics event.
 */
package com.brataren.client.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.brataren.util.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

class SearchActionListener implements TextView.OnEditorActionListener {
    final BrandHomeFragment host;

    SearchActionListener(BrandHomeFragment fragment) {
        host = fragment;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 3 is EditorInfo.IME_ACTION_SEARCH; it is consumed even for blank text, while other
        // actions return false and keep their default handling.
        if (actionId == 3) {
            if (!TextUtils.isEmpty(host.searchInput.getText().toString().trim())) {
                host.hideKeyboard();
                host.searchInput.clearFocus();
                MobclickAgent.onEvent(host.getActivity(), AnalyticsEvents.searchKeyWord);
            }
            return true;
        }
        return false;
    }
}
