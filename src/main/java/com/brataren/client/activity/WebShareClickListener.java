/*
 * Handles the web page's share bottom sheet. Each share button sets activity.requestCode, while
 * copy and the sheet background handle themselves and set -1. A non-negative code stores the
 * article id, page URL, share type 2, a target code and the current time in preferences, shares
 * through WXEntryActivity for code 2 or a ShareFactory helper otherwise, closes the sheet and logs
 * a Umeng event. requestCode is reset to -1 at the end.
 */
package com.brataren.client.activity;

import android.content.Intent;
import android.view.View;

import com.brataren.client.R;
import com.brataren.client.wxapi.WXEntryActivity;
import com.brataren.util.AnalyticsEvents;
import com.brataren.util.AppUtils;
import com.brataren.util.PrefsUtils;
import com.brataren.util.ToastUtils;
import com.brataren.common.share.ShareFactory;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

class WebShareClickListener implements View.OnClickListener {

    final WebActivity activity;

    WebShareClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sheet_btn_wechat:
                // Target codes follow ShareFactory: 0 WeChat, 3 Moments, 2 Weibo, 1 QQ. Copy and
                // cancel set -1, so the share block below is skipped.
                activity.requestCode = 0;
                break;

            case R.id.sheet_btn_qqzone:
                activity.requestCode = 3;
                break;

            case R.id.sheet_btn_sina:
                activity.requestCode = 2;
                break;

            case R.id.sheet_btn_qq:
                activity.requestCode = 1;
                break;

            case R.id.sheet_btn_copy:
                activity.requestCode = -1;
                AppUtils.copyToClipboard(activity, activity.webView.getUrl());
                ToastUtils.showToast(activity, activity.getString(R.string.link_copied));
                activity.bottomSheet.dismissSheet();
                break;

            case R.id.sheet_container:
                activity.requestCode = -1;
                activity.bottomSheet.dismissSheet();
                break;
            // An unknown id leaves requestCode as it was, which is -1 after any earlier click
            // because of the reset at the end.
            default:
                break;
        }

        if (activity.requestCode >= 0) {
            PrefsUtils.put(activity, "shareitemid", activity.articleId);
            PrefsUtils.put(activity, "shareitemurl", activity.pageUrl);
            PrefsUtils.put(activity, "sharetype", 2);

            // The stored sharetargetto differs from requestCode: 0 maps to 1, 1 to 3, 2 to 0 and 3
            // to 2.
            switch (activity.requestCode) {
                case 0:
                    PrefsUtils.put(activity, "sharetargetto", 1);
                    break;

                case 1:
                    PrefsUtils.put(activity, "sharetargetto", 3);
                    break;

                case 2:
                    PrefsUtils.put(activity, "sharetargetto", 0);
                    break;

                case 3:
                    PrefsUtils.put(activity, "sharetargetto", 2);
                    break;

                default:
                    break;
            }

            // now
            String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            // SimpleDateFormat uses the device's default time zone, so the stored time is local.
            PrefsUtils.put(activity, "sharetime", currentTime);

            // Code 2 starts WXEntryActivity with the page title, image and URL as extras and from
            // set to webactivity; all other codes go through a ShareFactory helper with the
            // message handler and 101.
            if (activity.requestCode == 2) {
                Intent i = new Intent(activity, WXEntryActivity.class);
                i.putExtra("from", "webactivity");
                i.putExtra("sharetype", activity.requestCode);
                i.putExtra("shareTitle", activity.pageTitle);
                i.putExtra("shareText", activity.pageTitle);
                i.putExtra("imgUrl", activity.pictureUrl);
                i.putExtra("url", activity.pageUrl);
                activity.startActivity(i);
            } else {
                // The helper is kept on the activity, so it stays reachable after this click.
                activity.helper = ShareFactory.create(activity, activity.requestCode, activity.messageHandler, 101);
                activity.helper.share(activity.pageTitle, activity.pageTitle, activity.pictureUrl, activity.pageUrl);
            }
            activity.bottomSheet.dismissSheet();

            // 友盟统计
            Map<String, String> data = new HashMap<>();
            data.put("title", activity.pageTitle);
            // The event is logged right after the share call returns, whatever its outcome.
            MobclickAgent.onEvent(activity, AnalyticsEvents.productDetailShareSuccess, data);
        }

        // Reset on every path, so a later tap on an unknown id cannot share again with an old
        // code.
        activity.requestCode = -1;
    }
}
