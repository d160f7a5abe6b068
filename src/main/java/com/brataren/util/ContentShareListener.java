/*
 * Handles a tap in the content share popup. It records the share in preferences, then either hands
 * off to WXEntryActivity or shares through ShareFactory and logs an analytics event. Finally it
 * closes AppUtils.sharePopup. AppUtils.showSharePopup builds it with everything the share needs,
 * and the fields never change after construction.
 */
package com.brataren.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.brataren.client.wxapi.WXEntryActivity;
import com.brataren.common.share.ShareFactory;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 分享对话框事件子类
 * 
 */
final class ContentShareListener implements AdapterView.OnItemClickListener {
	final Activity activity;

	final int shareItemId;
	
	final String shareUrl;
	
	final String shareTitle;
	
	final String shareText;
	
	final String imgUrl;
	
	final Handler handler;
	
	final int shareType;

	ContentShareListener(Activity activity, int shareItemId, String url, String mShareTitle,
			  							String mShareText, String imgUrl, Handler mHandler, int mType) {
		this.activity = activity;
		this.shareItemId = shareItemId;
		this.shareUrl = url;
		this.shareTitle = mShareTitle;
		this.shareText = mShareText;
		this.imgUrl = imgUrl;
		this.handler = mHandler;
		this.shareType = mType;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		PrefsUtils.putInt(activity, "shareitemid", shareItemId);
		PrefsUtils.putString(activity, "shareitemurl", shareUrl);
		PrefsUtils.putInt(activity, "sharetype", 0);
		// Maps list position to the stored sharetargetto code: 0→1, 1→3, 2→0, 3→2. Any other
		// position leaves the previously stored code in place.
		switch (position) {
		case 0:
			PrefsUtils.putInt(activity, "sharetargetto", 1);
			break;
		case 1:
			PrefsUtils.putInt(activity, "sharetargetto", 3);
			break;
		case 2:
			PrefsUtils.putInt(activity, "sharetargetto", 0);
			break;
		case 3:
			PrefsUtils.putInt(activity, "sharetargetto", 2);
			break;
		}
		// 记录分享时间
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		PrefsUtils.putString(activity, "sharetime", format.format(new Date()));
		// Position 2 is the only one routed to WXEntryActivity, with the share data as extras.
		// Every other position goes straight to ShareFactory with the position as its type. The
		// analytics event is sent only on that second branch, right after share() is called rather
		// than on a reported result.
		if (position == 2) {
			Intent intent = new Intent(activity, WXEntryActivity.class);
			intent.putExtra("from", "contentdetailactivity");
			intent.putExtra("sharetype", position);
			intent.putExtra("shareTitle", shareTitle);
			intent.putExtra("shareText", shareText);
			intent.putExtra("imgUrl", imgUrl);
			intent.putExtra("url", shareUrl);
			activity.startActivity(intent);
		} else {
			// 进行分享操作
			ShareFactory.create(activity, position, handler, shareType).share(shareTitle, shareText, imgUrl, shareUrl);
			
			Map<String, String> param = new HashMap<String, String>();
			param.put("title", shareTitle);
			MobclickAgent.onEvent(AppUtils.appContext, AnalyticsEvents.productDetailShareSuccess, param);
		}
		AppUtils.sharePopup.dismiss();
	}
}
