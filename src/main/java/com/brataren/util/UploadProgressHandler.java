/*
 * Forwards each progress report to the listener currently set on QiniuUploader, ignoring the key.
 */
package com.brataren.util;

import com.qiniu.android.storage.UpProgressHandler;

final class UploadProgressHandler implements UpProgressHandler {
    @Override
    public void progress(String key, double percent) {
        QiniuUploader.listener.onProgress(percent);
    }
}
