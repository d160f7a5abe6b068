package com.brataren.util;

import com.brataren.client.AppConfig;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same handling as SimpleUploadCallback: the response key is appended to
 * AppConfig.getServerRoot() on success, and the SDK error text is passed on otherwise.
 */
final class OptionsUploadCallback implements UpCompletionHandler {
    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        Logger.info(key + ",\r\n " + info + ",\r\n " + response);
        if (info.isOK()) {  //上传成功
            try {
                String fileName = (String) response.get("key");
                String url = AppConfig.getServerRoot() + fileName;
                QiniuUploader.listener.onSuccess(url);
            } catch (JSONException e) {
                e.printStackTrace();
                QiniuUploader.listener.onError(e.getMessage());
            }
        } else {
            QiniuUploader.listener.onError(info.error);
        }
    }
}
