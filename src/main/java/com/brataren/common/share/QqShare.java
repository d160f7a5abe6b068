/*
 * Shares a link to QQ. The constructor keeps the activity, handler and request code and creates
 * the Tencent instance. share packs title, target URL, summary, image URL and app name into a
 * Bundle and passes it to Tencent.shareToQQ. The result goes to a ShareUiListener built from the
 * same activity, handler and request code.
 */
package com.brataren.common.share;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.brataren.client.listener.ShareUiListener;
import com.tencent.tauth.Tencent;

public class QqShare implements ShareHandler {

    public static String appId = "YOUR_QQ_APP_ID";
	
	private static String appPath = "/AppData";
	
	private Activity activity;
	
	private int requestCode;
	private Handler handler;
	
	public Tencent tencent;

	private int flags = 0;
	private int shareType;
	
	public QqShare (Activity activity, Handler handler, int requestCode) {
		this.activity = activity;
		this.handler = handler;
		this.requestCode = requestCode;

		if (tencent == null) {
			tencent = Tencent.createInstance(appId, activity.getApplicationContext());
		}
	}

	@Override
	public void share(String title, String desc, String imagePath, String url) {
		final Bundle params = new Bundle();
        shareType = 1;
		flags |= 1;
        params.putString("title", title);
        params.putString("targetUrl", url);
        params.putString("summary", desc);
        params.putString("imageUrl", imagePath);
        params.putString("appName", "广而告之");
        // req_type comes from shareType, which share sets to 1 just before this line.
        params.putInt("req_type", shareType);

		tencent.shareToQQ(activity, params, new ShareUiListener(activity, handler, requestCode));
	}
}
