package com.brataren.util;

import android.graphics.Bitmap;

import com.brataren.client.AppConfig;
import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

/**
 * Static wrapper over the UploadManager that getInstance creates. A single static listener
 * receives the results of every upload.
 */
public class QiniuUploader {
    private static QiniuUploader instance;
    private static UploadManager uploadManager;
    static boolean cancelled = false;
    static UploadListener listener;

    private QiniuUploader() {
    }

    /**
     * Replaces the listener on every call. cancelled is reset only when the instance is first
     * created. The UploadManager is built anew on every call, so uploads go to the server that
     * AppConfig.getServerRoot() names at that time (main and backup host alike, looked up by the
     * system resolver).
     */
    public static QiniuUploader getInstance(UploadListener listener) {
        setListener(listener);
        ServiceAddress server = new ServiceAddress(AppConfig.getServerRoot());
        uploadManager = new UploadManager(new Configuration.Builder()
                .zone(new Zone(server, server)).dns(null).build());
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
