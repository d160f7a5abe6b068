/*
 * Handles a tap in the video share dialog. It records the share in preferences, then either opens
 * WXEntryActivity or shares via ShareFactory and logs an analytics event. Finally it dismisses
 * AppUtils.shareDialog. AppUtils.showShareDialog creates it with the share data, which stays fixed
 * afterwards. Its position numbering differs from ContentShareListener's, so the two cannot share
 * a mapping.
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
final class VideoShareListener implements AdapterView.OnItemClickListener {
	
	final Activity activity;

	final int shareItemId;
	
	final String shareUrl;
	
	final String shareTitle;
	
	final String shareText;
	
	final String imgUrl;
	
	final Handler handler;
	
	final int shareType;

	VideoShareListener(Activity activity, int shareItemId, String url, String mShareTitle,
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
		// Maps position to the stored sharetargetto code: 0→1, 1→0, 2→2. Positions above 2 keep
		// the old stored value.
		switch (position) {
		case 0:
			PrefsUtils.putInt(activity, "sharetargetto", 1);
			break;
		case 1:
			PrefsUtils.putInt(activity, "sharetargetto", 0);
			break;
		case 2:
			PrefsUtils.putInt(activity, "sharetargetto", 2);
			break;
		}
		// 记录分享时间
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		PrefsUtils.putString(activity, "sharetime", format.format(new Date()));
		// Position 1 opens WXEntryActivity with a sharetype extra fixed at 2 rather than the
		// position. Position 0 passes 0 to ShareFactory, and every other position, 2 included,
		// asks ShareFactory for type 3.
		if (position == 1) {
			Intent intent = new Intent(activity, WXEntryActivity.class);
			intent.putExtra("from", "videodetailactivity");
			intent.putExtra("sharetype", 2);
			intent.putExtra("shareTitle", shareTitle);
			intent.putExtra("shareText", shareText);
			intent.putExtra("imgUrl", imgUrl);
			intent.putExtra("url", shareUrl);
			activity.startActivity(intent);
		} else if (position  == 0) {
			// 进行分享操作
			ShareFactory.create(activity, position, handler, shareType).share(shareTitle, shareText, imgUrl, shareUrl);
			
			Map<String, String> param = new HashMap<String, String>();
			param.put("title", shareTitle);
			// Logged only on the ShareFactory branches, right after share() is called rather than
			// on a reported result.
			MobclickAgent.onEvent(AppUtils.appContext, AnalyticsEvents.productDetailShareSuccess, param);
		} else {
			// 进行分享操作
			ShareFactory.create(activity, 3, handler, shareType).share(shareTitle, shareText, imgUrl, shareUrl);
			
			Map<String, String> param = new HashMap<String, String>();
			param.put("title", shareTitle);
			MobclickAgent.onEvent(AppUtils.appContext, AnalyticsEvents.productDetailShareSuccess, param);
		}
		// Closes whichever dialog AppUtils.shareDialog last held, which is the one showShareDialog
		// opened along with this listener unless another call has replaced it since.
		AppUtils.shareDialog.dismiss();
	}
}
