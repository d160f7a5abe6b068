/*
 * Receives an upload's progress, the resulting file URL, or an error message.
 */
package com.brataren.util;

public interface UploadListener {
    public void onProgress(double percentage);
    public void onSuccess(String url);
    public void onError(String message);
}
