/*
 * Turns an integer share type into a ShareHandler: 0 gives a WeChat friend-session share, 3 a
 * WeChat timeline share, 1 a QQ share and 2 a Weibo share.
 */
package com.brataren.common.share;

import android.app.Activity;
import android.os.Handler;

public class ShareFactory {

	/**
	 * @param activity	分享所在的 Activity
	 * @param shareType	分享类型
	 * @param handler
	 * @param resultCode
	 * @return	构造完成的 ShareHandler，可以用于调用
	 */
	public static ShareHandler create (Activity activity, int shareType, Handler handler, int resultCode) {

		ShareHandler handle = null;
		switch (shareType) {
		case 2: // 新浪微博
			handle = createWeiboShare(activity);
			break;
		case 0: // 微信好友
			handle = createWeChatSession(activity);
			break;
		case 3: // 微信朋友圈
			handle = createWeChatTimeline(activity);
			break;
		case 1: // QQ
			// Only the QQ handler uses handler and resultCode; the other three builders take just
			// the activity.
			handle = createQqShare(activity, handler, resultCode);
			break;
		// Any other type leaves handle null, so callers must check the result before calling
		// share.
		default:
			break;
		}
		
		return handle;
	}
	
	private static ShareHandler createWeiboShare (Activity activity) {
		return new WeiboShare(activity);
	}
	
	public static ShareHandler createWeChatSession (Activity activity) {
		return new WeChatShare(activity, false);
	}

    public static ShareHandler createWeChatTimeline (Activity activity) {
        return new WeChatShare(activity, true);
    }

    public static ShareHandler createQqShare (Activity activity, Handler handler, int resultCode) {
		return new QqShare(activity, handler, resultCode);
	}
}
