/*
 * Application class that sets up process-wide services once in onCreate: an analytics start event,
 * the image loader with its default configuration, the static appContext, the WebView user agent
 * and device info, then the lifecycle listener. That listener shares activityCount and
 * inBackground with this class and calls checkUpdate on a return from background; checkUpdate
 * sends the request with an UpdateHandler bound to the resumed activity, which calls
 * showUpdateDialog when an update is reported.
 */
package com.brataren.client;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brataren.net.ApiService;
import com.brataren.util.AnalyticsEvents;
import com.brataren.util.DialogManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class MMIAApp extends Application {
	public static Context appContext;
	public static Map<String, String> params = new HashMap<String, String>();
	public static String appUri = "";
	public static String userAgent = "";
	public static String deviceInfo = "";
	int activityCount;// 用于统计 activity 的引用数
	boolean inBackground = false;

	@Override
	public void onCreate() {
		super.onCreate();
		MobclickAgent.onEvent(this, AnalyticsEvents.androidStart);

		com.nostra13.universalimageloader.core.ImageLoaderConfiguration configuration = com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(this);
		ImageLoader.getInstance().init(configuration);

		appContext = this;
		initUserAgent();

		new DeviceInfo(appContext);
		deviceInfo = DeviceInfo.info.toString();

		registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));
	}

	public void checkUpdate(final Activity activity, final DialogManager dialog) {
		ApiService apiService = ApiService.getInstance(this);
		Handler handler = new UpdateHandler(this, activity, dialog);
		apiService.checkAppUpdate(handler, "1.0", 0);
	}

	public void showUpdateDialog(final Activity activity, DialogManager dialog,
									String updateMessage, String updateContent) {
		// Shows nothing if the manager holds no dialog or it is already showing, so repeated
		// checks never stack a second prompt.
		if(dialog.dialog != null && !dialog.isShowing()) {
			dialog.setContent("更新提示", updateMessage, "立即体验", updateContent);
			dialog.show();
			dialog.setListener(new UpdateServiceStartCallback(this, activity));
		}
	}

	/**
	 * 另外启动WebView实例获取UA信息
	 */
	public void initUserAgent() {
		WebView webView = new WebView(this);
		webView.layout(0, 0, 0, 0);
		userAgent = webView.getSettings().getUserAgentString();
	}
}
