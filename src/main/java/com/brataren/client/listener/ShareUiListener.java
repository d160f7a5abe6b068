/*
 * Receives the result of a Tencent tauth share and shows a toast for success, cancel or the SDK's
 * error message. On success with a non-null handler, it first reports the share to the server
 * through shareContent. That method reads the share details stored in preferences and posts them
 * with the requestCode given to the constructor, so the reply reaches that handler.
 */
package com.brataren.client.listener;

import android.content.Context;
import android.os.Handler;

import com.brataren.client.UserPrefs;
import com.brataren.net.ApiService;
import com.brataren.util.PrefsUtils;
import com.brataren.util.ToastUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class ShareUiListener implements IUiListener {

    private Context context;
    private Handler handler;
    private int requestCode;

    public ShareUiListener(Context context, Handler handler, int requestCode){
        this.context = context;
        this.handler = handler;
        this.requestCode = requestCode;
    }

    @Override
    public void onComplete(Object o) {
        // A null handler skips the server report, but the success toast still shows.
        if(handler != null){
            shareContent(context, handler, requestCode);
        }
        ToastUtils.showToast(context, "分享成功");
    }

    @Override
    public void onCancel() {
        ToastUtils.showToast(context, "分享取消");
    }

    @Override
    public void onError(UiError uiError) {
        ToastUtils.showToast(context, uiError.errorMessage);
    }

    public void shareContent(Context context, Handler handler, int requestCode){
        int userId = UserPrefs.getUserId(context);
        // Missing keys fall back to 0, an empty string, or -1 for the target, and are sent as they
        // are.
        int shareItemId = PrefsUtils.getInt(context, "shareitemid", 0);
        String shareItemUrl = PrefsUtils.getString(context, "shareitemurl", "");
        int shareType = PrefsUtils.getInt(context, "sharetype", 0);
        int shareTargetTo = PrefsUtils.getInt(context, "sharetargetto", -1);
        String shareTime = PrefsUtils.getString(context, "sharetime", "");
        ApiService.getInstance(context).transferShareContent(
                handler,
                userId,
                shareItemId,
                shareItemUrl,
                shareType,
                shareTargetTo,
                shareTime,
                requestCode);
    }
}
