/*
 * Opens the URL of the site captured at bind time through ToastUtils.openUrl when its row is
 * tapped.
 */
package com.brataren.client.adapter;

import android.text.TextUtils;
import android.view.View;

import com.brataren.bean.WebsiteItemBean;
import com.brataren.util.ToastUtils;

class WebSiteClickListener implements View.OnClickListener {
    final WebsiteItemBean site;
    final WebSiteAdapter adapter;

    WebSiteClickListener(WebSiteAdapter adapter, WebsiteItemBean site) {
        this.adapter = adapter;
        this.site = site;
    }

    @Override
    public void onClick(View v) {
        String webSiteUrl = site.getWebSiteUrl();
        // A null or empty URL makes the tap do nothing.
        if (!TextUtils.isEmpty(webSiteUrl)) {
            ToastUtils.openUrl(adapter.context, webSiteUrl);
        }
    }
}
