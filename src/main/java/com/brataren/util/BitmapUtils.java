package com.brataren.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * 本地图片压缩工具类
 */
public class BitmapUtils {
    /**
     * 压缩Bitmap
     *
     * @return
     */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        // Re-encodes as JPEG, lowering quality by 10 from 100 until size/1024 is at most 100 or quality reaches 0.
        // Integer division lets up to 103,423 bytes pass.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // 质量压缩
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        int options = 100;
        while (os.toByteArray().length / 1024 > 100 && options > 0) {  // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
            os.reset(); // 重置OutputStream
            options -= 10;  // 每次都减少10
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, os);
        }
        ByteArrayInputStream is = new ByteArrayInputStream(os.toByteArray());
        // Decoded from JPEG, so any transparency is lost.
        Bitmap newBitmap = BitmapFactory.decodeStream(is, null, null);
        return newBitmap;
    }

    /**
     * Downsamples by an integer ratio, e.g. 2000x1500 gives 2000/480 = 4. Square images take the
     * width branch.
     */
    public static Bitmap loadCompressedBitmap(String pathName) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;  // set true,决定只解析出bitmap宽高,但不申请内存
        Bitmap bitmap = null;
        try {
            BitmapFactory.decodeFile(pathName, newOpts);
            newOpts.inJustDecodeBounds = false;
            int w = newOpts.outWidth;
            int h = newOpts.outHeight;
            float maxWidth = 480f;
            float maxHeight = 800f;
            int i;
            if ((w >= h) && (w > maxWidth)) {
                i = (int) (newOpts.outWidth / maxWidth);
            } else if ((w < h) && (h > maxHeight)) {
                i = (int) (newOpts.outHeight / maxHeight);
            } else {
                i = 1;
            }
            newOpts.inSampleSize = i > 0 ? i : 1;
            // RGB_565 uses two bytes per pixel and has no alpha.
            newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
            bitmap = compressBitmap(BitmapFactory.decodeFile(pathName, newOpts));
        } catch (Exception e) {

        }
        return bitmap;
    }
}
