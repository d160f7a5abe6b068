package com.brataren.widget;

import android.app.Activity;
import android.widget.AdapterView;

/**
 * The share panel of a video: like SharePopup, with the targets 0 WeChat friends, 1 Weibo, 2 WeChat
 * Moments.
 */
public class ShareDialog extends SharePopup {

    public ShareDialog(Activity activity, AdapterView.OnItemClickListener listener) {
        super(activity, listener, new String[]{"微信好友", "新浪微博", "微信朋友圈"});
    }
}
