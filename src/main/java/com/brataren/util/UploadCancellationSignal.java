/*
 * Reports cancellation from the shared QiniuUploader.cancelled flag, which the upload SDK checks.
 */
package com.brataren.util;

import com.qiniu.android.storage.UpCancellationSignal;

final class UploadCancellationSignal implements UpCancellationSignal {
    @Override
    public boolean isCancelled() {
        return QiniuUploader.cancelled;
    }
}
