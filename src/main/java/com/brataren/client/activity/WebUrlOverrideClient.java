/*
 * Keeps every link inside the same WebView: each URL is loaded there, and returning true stops the
 * default handling.
 */
package com.brataren.client.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebUrlOverrideClient extends WebViewClient {

    final WebActivity activity;

    WebUrlOverrideClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);

        return true;
    }
}
