/*
 * Completes a WeChat share once the image loader delivers the picture. It center-crops the bitmap
 * to a square, scales it to a 110x110 thumbnail, PNG-encodes it and sends a webpage message
 * through the owning WeChatShare's API. The thumbnail goes into owner.thumbnail, and the scene is
 * read from owner.timeline, so it follows the owner's flag rather than this listener's type. The
 * start, failure and cancel callbacks are empty, so no request is sent unless loading completes.
 */
package com.brataren.common.share;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

class WeChatSessionImageListener implements ImageLoadingListener {

    final WeChatShare owner;

    final String webpageUrl;
    final String title;
    final String description;

    WeChatSessionImageListener(WeChatShare share, String url, String title, String desc) {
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

        // Wider than tall: keep the middle square. For 300x200 the x offset is (300-200)/2 = 50
        // and the crop is 200x200.
        if (width > height) {
            Bitmap cropped = Bitmap.createBitmap(thumbnail, (width - height) / 2, 0, height, height);
            thumbnail.recycle();
            owner.thumbnail = Bitmap.createScaledBitmap(cropped, 110, 110, true);
            // createScaledBitmap can hand back its own source when no resize is needed, so the
            // crop is recycled only when it is a different object.
            if (owner.thumbnail != cropped) {
                cropped.recycle();
            }
        } else if (width < height) {
            Bitmap cropped = Bitmap.createBitmap(thumbnail, 0, (height - width) / 2, width, width);
            thumbnail.recycle();
            owner.thumbnail = Bitmap.createScaledBitmap(cropped, 110, 110, true);
            if (owner.thumbnail != cropped) {
                cropped.recycle();
            }
        } else if (width == height) {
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
        // compressBitmap is told to recycle, so owner.thumbnail can't be drawn once the bytes are
        // taken.
        msg.thumbData = owner.compressBitmap(owner.thumbnail, true);
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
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
