/*
 * Builds a Weibo multi-message for a link share and sends it once the cover image is loaded. share
 * registers the app and sets a text object made of the bracketed title plus a shortened
 * description. It also sets a webpage object, then hands off to WeiboImageListener, which adds the
 * image and sends. The message, thumbnail, token and auth fields are package-private because that
 * listener and WeiboShareAuthListener write them.
 */
package com.brataren.common.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.utils.Utility;
import com.brataren.client.R;

public class WeiboShare implements ShareHandler {
	
	public static int maxContentLength = 100;
	public static int maxTitleLength = 17;

    Activity activity;

	/***
 	 * 微博分享对象
 	 */
	IWeiboShareAPI api = null;

	WeiboMultiMessage message;


	 /**
         * 图片
         */
	Bitmap thumbnail;



	// 封装了 "access_token"，"expires_in"，"refresh_token"，并提供了他们的管理功能
	Oauth2AccessToken accessToken;

    AuthInfo authInfo;
	
	public WeiboShare (Activity activity) {
        this.activity = activity;
		api = WeiboShareSDK.createWeiboAPI(activity, "YOUR_WEIBO_APP_KEY");
	}

	@Override
	public void share(String title, String desc, String imagePath, String url) {

		api.registerApp();

		message = new WeiboMultiMessage();


		TextObject textObject = new TextObject();
		// The text uses maxContentLength: a 150-character description keeps its first 99
		// characters plus "...".
		textObject.text = "【" + title + "】" + truncate(desc, false);

		WebpageObject webpage = buildWebpage(title, desc, url);

		message.mediaObject = webpage;

		message.textObject = textObject;

		// 加载图片完成后再发送
		ImageLoader instance = ImageLoader.getInstance();
		instance.loadImage(imagePath, new WeiboImageListener(this));
    }

	private WebpageObject buildWebpage(String title, String desc, String url) {
		WebpageObject webpage = new WebpageObject();

		webpage.title = "";
		// The webpage description uses the shorter maxTitleLength, so a 20-character description
		// becomes 16 characters plus "...".
		webpage.description = truncate(desc, true);
		webpage.actionUrl = url;// 网页链接地址
		webpage.identify = Utility.generateGUID();
		webpage.defaultText = "广而告之";
		// 应用内置的缩略图资源
		webpage.setThumbImage(BitmapFactory.decodeResource(this.activity.getResources(), R.mipmap.icon_app));

		return webpage;
	}

	private String truncate (String desc, boolean title) {
		if (title) {
			if (desc.length() > maxTitleLength - 1) {
				desc = desc.substring(0, maxTitleLength - 1);
			}
		} else {
			if (desc.length() > maxContentLength - 1) {
				desc = desc.substring(0, maxContentLength - 1);
			}
		}

		// "..." is appended even when nothing was cut, so "abc" becomes "abc...". A null desc
		// throws NullPointerException at length().
		return desc + "...";
	}

}
