package com.brataren.client.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebVideoViewClient extends WebViewClient {
    final WebVideoActivity activity;

    public WebVideoViewClient(WebVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * 设置视频播放器去处理播放请求
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean override = false;
        // endsWith is case-sensitive and checks the whole string, so .MP4 or a URL with a query
        // after .mp4 stays in the web view.
        if (url.endsWith(".mp4")) { // 视频的话拦截请求,交给第三方播放器
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url), "video/*");
            try {
                view.getContext().startActivity(intent);
                // True marks the URL as handled, so the WebView does not load it as well.
                override = true;
            } catch (ActivityNotFoundException e) {
                // With no app able to play video, the default handling decides, so the link is
                // loaded in the web view.
                override = super.shouldOverrideUrlLoading(view, url);
            }
        } else { // HTML页面默认打开
            override = super.shouldOverrideUrlLoading(view, url);
        }
        return override;
    }

}
