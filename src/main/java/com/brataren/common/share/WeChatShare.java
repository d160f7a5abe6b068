/*
 * Sends webpage shares to WeChat. The constructor creates and registers the API and checks once
 * whether the client is installed, showing a toast if not. share then either toasts again or
 * starts an asynchronous image load, and that load's listener builds and sends the request. The
 * listeners use the package-private thumbnail, timeline and api fields and call buildTransaction
 * and compressBitmap.
 */
package com.brataren.common.share;

import android.app.Activity;
import android.graphics.Bitmap;

import com.brataren.util.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WeChatShare implements ShareHandler {
    private boolean installed = false;
	Bitmap thumbnail;
	private Activity activity;

    boolean timeline = false;
	
	IWXAPI api;
	
	public WeChatShare (Activity activity, boolean timeline) {
		this.activity = activity;
		api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);

        api.registerApp("YOUR_WECHAT_APP_ID");
        installed = api.isWXAppInstalled();

        if (!installed) {
            ToastUtils.showToast(this.activity, "没有微信客户端，不能分享");
        }

        this.timeline = timeline;
	}
	
	@Override
	public void share(String title, String desc, String imagePath, String url) {
        // installed is only set in the constructor, so this check reflects the state at
        // construction time.
        if (installed) {
            if (this.timeline) {
                shareToTimeline(title, desc, imagePath, url);
            } else {
                shareToSession(title, desc, imagePath, url);
            }
        } else {
            ToastUtils.showToast(activity, "没有微信客户端，不能分享");
        }

	}

    private void shareToSession(final String title, final String desc, String imagePath, final String url) {
        ImageLoader instance = ImageLoader.getInstance();
        // loadImage returns before the image arrives; the request is sent later from the
        // listener's onLoadingComplete.
        instance.loadImage(imagePath, new WeChatSessionImageListener(this, url, title, desc));
    }

    private void shareToTimeline(final String title, final String desc, String imagePath, final String url) {
        ImageLoader instance = ImageLoader.getInstance();
        instance.loadImage(imagePath, new WeChatTimelineImageListener(this, url, title, desc));
    }

	final String buildTransaction (final String type) {
		// A null type yields only the millisecond count; otherwise the type is prefixed, such as
		// "webpage" followed by the digits.
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}
	
	public byte[] compressBitmap (Bitmap bitmap, boolean recycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        // The bitmap is recycled only after compress has written its bytes to the stream.
        if (recycle) {
        	bitmap.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
	}
	
}
