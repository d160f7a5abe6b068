package com.brataren.util;

import android.graphics.Bitmap;

import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

/**
 * Static wrapper over one UploadManager that getInstance creates. A single static listener
 * receives the results of every upload.
 */
public class QiniuUploader {
    private static QiniuUploader instance;
    private static UploadManager uploadManager;
    static boolean cancelled = false;
    static UploadListener listener;

    private QiniuUploader() {
        uploadManager = new UploadManager();
    }

    /**
     * Replaces the listener on every call. cancelled is reset only when the instance is first
     * created.
     */
    public static QiniuUploader getInstance(UploadListener listener) {
        setListener(listener);
        if(instance == null) {
            instance = new QiniuUploader();
            cancelled = false;
        }
        return instance;
    }

    public static void upload(byte[] data, String token) {
        uploadManager.put(data, randomFileName(), token,
                new SimpleUploadCallback(), null);
    }

    public static void uploadWithProgress(byte[] data, String token) {
        // Progress goes to the current listener, and cancellation reads the static cancelled flag.
        UploadOptions options = new UploadOptions(null, null, false,
                new UploadProgressHandler(), new UploadCancellationSignal());
        uploadManager.put(data, randomFileName(), token,
                new OptionsUploadCallback(), options);
    }

    public static void uploadBitmapWithProgress(Bitmap bitmap, String token) {
        byte[] data = toPngBytes(bitmap);
        uploadWithProgress(data, token);
    }

    public static void uploadBitmap(Bitmap bitmap, String token) {
        byte[] data = toPngBytes(bitmap);
        upload(data, token);
    }

    public static void setListener(UploadListener listener) {
        QiniuUploader.listener = listener;
    }

    /**
     * Object key is a random UUID plus ".png", so keys do not collide between uploads.
     */
    private static String randomFileName() {
        String s = UUID.randomUUID().toString();   // uuid
        return s + ".png";
    }

    public static byte[] toPngBytes(Bitmap bitmap){
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 50 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG,50,outputStream);
        byte[] bytes = outputStream.toByteArray();
        return bytes;
    }
}
