/*
 * Completes a WeChat timeline share after the image loads, using the same steps as the session
 * listener. It center-crops to a square, scales to 110x110, stores the result in owner.thumbnail,
 * PNG-encodes it and sends a webpage request. The scene is taken from owner.timeline, which is
 * true whenever WeChatShare picks this listener. The failure and cancel callbacks do nothing, so
 * no request goes out unless loading completes.
 */
package com.brataren.common.share;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

class WeChatTimelineImageListener implements ImageLoadingListener {

    final WeChatShare owner;

    final String webpageUrl;
    final String title;
    final String description;

    WeChatTimelineImageListener(WeChatShare share, String url, String title, String desc) {
        owner = share;
        webpageUrl = url;
        this.title = title;
        description = desc;
    }

    @Override
    public void onLoadingStarted(String s, View view) {

    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap thumbnail) {
        int width = thumbnail.getWidth();
        int height = thumbnail.getHeight();

        if (width > height) {
            Bitmap cropped = Bitmap.createBitmap(thumbnail, (width - height) / 2, 0, height, height);
            thumbnail.recycle();
            owner.thumbnail = Bitmap.createScaledBitmap(cropped, 110, 110, true);
            if (owner.thumbnail != cropped) {
                cropped.recycle();
            }
        } else if (width < height) {
            Bitmap cropped = Bitmap.createBitmap(thumbnail, 0, (height - width) / 2, width, width);
            // The full image is no longer needed once cropped, so it is recycled before scaling.
            thumbnail.recycle();
            owner.thumbnail = Bitmap.createScaledBitmap(cropped, 110, 110, true);
            if (owner.thumbnail != cropped) {
                cropped.recycle();
            }
        } else if (width == height) {
            // An already square image is scaled directly. If it is exactly 110x110 the result may
            // be the same object, hence the identity check before recycling.
            owner.thumbnail = Bitmap.createScaledBitmap(thumbnail, 110, 110, true);
            if (owner.thumbnail != thumbnail) {
                thumbnail.recycle();
            }
        }

        WXWebpageObject obj = new WXWebpageObject();
        obj.webpageUrl = webpageUrl;
        final WXMediaMessage msg = new WXMediaMessage(obj);
        msg.title = title;
        msg.description = description;
        msg.thumbData = owner.compressBitmap(owner.thumbnail, true);
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is "webpage" plus the current millisecond count.
        req.transaction = owner.buildTransaction("webpage");
        req.message = msg;
        // 1：朋友圈，0：好友会话
        req.scene = owner.timeline ? 1 : 0;
        owner.api.sendReq(req);
    }

    @Override
    public void onLoadingCancelled(String s, View view) {

    }
}
