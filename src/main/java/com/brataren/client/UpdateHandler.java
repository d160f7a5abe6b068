/*
 * Receives the update-check reply on the thread that created it; for message code 0 it parses the
 * RequestHolder's response JSON with Gson into a ResponseUpdateApk and shows the update prompt
 * when status is 1. Any exception, such as a payload that is not a RequestHolder or malformed
 * JSON, ends handling silently, and other codes are ignored.
 */
package com.brataren.client;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.brataren.bean.ResponseUpdateApk;
import com.brataren.net.RequestHolder;
import com.brataren.util.DialogManager;
import com.brataren.util.Logger;

class UpdateHandler extends Handler {
    final MMIAApp app;
    final Activity activity;
    final DialogManager dialog;

    UpdateHandler(MMIAApp app, Activity activity, DialogManager dialog) {
        this.app = app;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                try {
                    RequestHolder result = (RequestHolder) msg.obj;
                    int index = result.requestType;
                    Gson gson = new Gson();
                    Logger.error("one", result.url + "::" + result.response);
                    ResponseUpdateApk responseUpdateApk = gson.fromJson(result.response, ResponseUpdateApk.class);
                    // appUri is stored before the status test, so it is refreshed even when no
                    // update is offered.
                    MMIAApp.appUri = responseUpdateApk.getAppUri();
                    if (responseUpdateApk.getStatus() == 1)
                        app.showUpdateDialog(activity, dialog, "检测到新版本！", "");
                } catch (Exception ex) {
                    return;
                }
                break;
        }
    }
}
