/*
 * Finishes a Weibo share once the image loads. It center-crops to a square, scales to a 180x180
 * thumbnail, attaches that as the image object of owner.message and sends the multi-message. If
 * the Weibo app is installed the request goes straight to it; otherwise it reads any stored token,
 * builds an AuthInfo and sends with a WeiboShareAuthListener, which stores a new token.
 * owner.message must already exist, and WeiboShare.share sets it before starting the load.
 */
package com.brataren.common.share;

import android.graphics.Bitmap;
import android.view.View;

import com.brataren.util.token.TokenStore;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.auth.AuthInfo;

class WeiboImageListener implements ImageLoadingListener {

    final WeiboShare owner;

    WeiboImageListener(WeiboShare share) {
        this.owner = share;
    }

    @Override
    public void onLoadingStarted(String s, View view) {

    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        ImageObject object = new ImageObject();

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Wider than tall: for 400x180 the x offset is (400-180)/2 = 110, and the 180x180 crop
        // already has the target size.
        if (width > height) {
            Bitmap cropped = Bitmap.createBitmap(bitmap, (width - height) / 2, 0, height, height);
            bitmap.recycle();
            owner.thumbnail = Bitmap.createScaledBitmap(cropped, 180, 180, true);
            // When scaling returns the crop itself, as in that example, the crop is kept rather
            // than recycled.
            if (owner.thumbnail != cropped) cropped.recycle();
        } else if (width < height) {
            Bitmap cropped = Bitmap.createBitmap(bitmap, 0, (height - width) / 2, width, width);
            bitmap.recycle();
            owner.thumbnail = Bitmap.createScaledBitmap(cropped, 180, 180, true);
            if (owner.thumbnail != cropped) cropped.recycle();
        } else if (width == height) {
            owner.thumbnail = Bitmap.createScaledBitmap(bitmap, 180, 180, true);
            if (owner.thumbnail != bitmap) bitmap.recycle();
        }

        object.setImageObject(owner.thumbnail);
        owner.message.imageObject = object;

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = owner.message;

        if (owner.api.isWeiboAppInstalled()) {
            owner.api.sendRequest(owner.activity, request);
        } else {
            owner.accessToken = TokenStore.read(owner.activity.getApplicationContext());
            owner.authInfo = new AuthInfo(owner.activity, "YOUR_WEIBO_APP_KEY",
                    "http://www.app.example",
                    "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");

            // accessToken may be null when nothing is stored, so the token is only read after the
            // null check.
            String token = "";
            if (owner.accessToken != null) {
                token = owner.accessToken.getToken();
            }

            owner.api.sendRequest(owner.activity, request, owner.authInfo, token, new WeiboShareAuthListener(owner));
        }
    }

    @Override
    public void onLoadingCancelled(String s, View view) {

    }
}
