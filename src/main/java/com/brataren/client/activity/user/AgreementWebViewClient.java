/*
 * Keeps link navigation on the agreement page inside the same WebView by loading each requested
 * url there.
 */
package com.brataren.client.activity.user;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AgreementWebViewClient extends WebViewClient{

	final AgreementWebActivity activity;
	
	AgreementWebViewClient(AgreementWebActivity agreementWebActivity) {
    	this.activity = agreementWebActivity;
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //设置在webView点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
        view.loadUrl(url);
        // Returning true tells the WebView this client has handled the load itself, since it
        // already called loadUrl.
        return true;
    }
}
