/*
 * Drives the loading indicator from WebView page progress, and skips showing a second indicator
 * while a pull-to-refresh is running.
 */
package com.brataren.client.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebChromeProgressListener extends WebChromeClient {

    final WebActivity activity;

    WebChromeProgressListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // Loading hides at 100. Below that, it shows only while refreshLayout.isRefreshing() is
        // false.
        if (progress == 100) {
            activity.hideLoading();
        } else if (!activity.refreshLayout.isRefreshing()) {
            activity.showLoading();
        }
        // The base implementation is called after the indicator update for every progress value.
        super.onProgressChanged(view, progress);
    }
}
