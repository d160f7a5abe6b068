// Stand-in for the Weibo SDK 3.x com.sina.weibo.sdk.api.WebpageObject, written from the app's calls: a shared web
// page; setThumbImage keeps the thumbnail as JPEG bytes (thumbData), and, as in the SDK, a missing bitmap leaves none.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WebpageObject {
    public String title;
    public String description;
    public String actionUrl;
    public String identify;
    public String defaultText;
    public byte[] thumbData;

    public void setThumbImage(Bitmap bitmap) {
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            thumbData = out.toByteArray();
        }
    }
}
