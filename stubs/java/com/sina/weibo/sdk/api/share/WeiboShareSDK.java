// Stand-in for the Weibo SDK 3.x com.sina.weibo.sdk.api.share.WeiboShareSDK, written from the app's calls. There is no
// Weibo client or server: sendRequest keeps the request (getLastRequest, for tests) and answers as the Weibo client
// does once a share is posted: it starts the sending activity again with an intent holding ERR_OK, which reaches the
// app through onNewIntent and handleWeiboResponse (under Robolectric the test delivers that started intent). Without a
// token, the web path first authorizes as SsoHandler does. isWeiboAppInstalled asks the package manager for
// com.sina.weibo. Nothing is sent anywhere; no request ever comes from Weibo, so handleWeiboRequest handles none.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.constant.WBConstants;

public class WeiboShareSDK {

    private static final String ACTION_SDK_RESPONSE = "com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY";
    private static final String EXTRA_ERRCODE = "_weibo_resp_errcode";

    private static BaseRequest lastRequest;

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new ShareApi(context);
    }

    /** The request of the last sendRequest, or null; not in the real SDK, for tests. */
    public static BaseRequest getLastRequest() {
        return lastRequest;
    }

    private static class ShareApi implements IWeiboShareAPI {
        private final Context context;

        ShareApi(Context context) {
            this.context = context;
        }

        @Override
        public void registerApp() {
        }

        @Override
        public boolean isWeiboAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo("com.sina.weibo", 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean sendRequest(final Activity activity, BaseRequest request) {
            lastRequest = request;
            final Intent response = new Intent(ACTION_SDK_RESPONSE)
                    .setClass(activity, activity.getClass())
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra(EXTRA_ERRCODE, WBConstants.ErrorCode.ERR_OK);
            new Handler(Looper.getMainLooper()).post(() -> activity.startActivity(response));
            return true;
        }

        @Override
        public boolean sendRequest(Activity activity, BaseRequest request, AuthInfo authInfo, String token, WeiboAuthListener listener) {
            if (TextUtils.isEmpty(token)) {
                new SsoHandler(activity, authInfo).authorize(listener);
            }
            return sendRequest(activity, request);
        }

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
            if (!intent.hasExtra(EXTRA_ERRCODE)) {
                return false;
            }
            BaseResponse response = new BaseResponse();
            response.errCode = intent.getIntExtra(EXTRA_ERRCODE, WBConstants.ErrorCode.ERR_FAIL);
            handler.onResponse(response);
            return true;
        }

        @Override
        public boolean handleWeiboRequest(Intent intent, IWeiboHandler.Request handler) {
            return false;
        }
    }
}
