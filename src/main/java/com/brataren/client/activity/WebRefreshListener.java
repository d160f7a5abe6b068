/*
 * Swipe refresh shows the loading indicator and reloads the web view's current URL, so a page
 * reached by navigation inside it reloads too.
 */
package com.brataren.client.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class WebRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final WebActivity activity;

    WebRefreshListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.showLoading();

        activity.webView.loadUrl(activity.webView.getUrl());
    }
}
