/*
 * Starts a share when launched with a from extra, and collects share results from the WeChat and
 * Weibo SDKs. onCreate registers the WeChat API and routes the intent to it. A fresh launch calls
 * handleShareIntent, which builds the Weibo auth objects and hands title, text, image and link to
 * a ShareFactory sharer; a restored instance only rebuilds the Weibo API and routes the intent.
 * Results land in onResp, onResponse or onActivityResult; each shows a toast and finishes, and on
 * success shareContent reports the share with request code 101.
 */
package com.brataren.client.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.common.share.ShareFactory;
import com.brataren.net.ApiService;
import com.brataren.util.AnalyticsEvents;
import com.brataren.util.PrefsUtils;
import com.brataren.util.ToastUtils;
import com.sina.weibo.sdk.api.share.BaseRequest;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.constant.WBConstants;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class WXEntryActivity extends Activity implements IWeiboHandler.Request, IWeiboHandler.Response, IWXAPIEventHandler {

    private IWXAPI wxApi;
    private IWeiboShareAPI weiboApi = null;
    private Context context;
    /**
     * Plain Handler given to the sharer and to transferShareContent as their reply target.
     */
    private Handler handler = new Handler();
    private AuthInfo authInfo;
    /**
     * Set only in handleShareIntent; onActivityResult forwards SSO results only when it is
     * non-null.
     */
    public SsoHandler ssoHandler;
    RelativeLayout shareLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);

        context = this;
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        wxApi.registerApp("YOUR_WX_APP_ID");
        wxApi.handleIntent(getIntent(), this);

        // A restored instance has lost weiboApi, so it is rebuilt here and the launching intent is
        // routed to its response and request handlers.
        if (savedInstanceState != null) {
            weiboApi = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
            weiboApi.handleWeiboResponse(getIntent(), this);
            weiboApi.handleWeiboRequest(getIntent(), this);
        }

        // Only a fresh launch starts a share, so recreating the activity does not start the same
        // share again.
        if (savedInstanceState == null) {
            handleShareIntent();
        }

        initViews();
    }

    public void initViews(){
        shareLayout = (RelativeLayout) findViewById(R.id.layout_share);
        shareLayout.setOnTouchListener(new TouchFinishListener(this));
    }

    public void handleShareIntent() {
        Intent intent = getIntent();
        String from = intent.getStringExtra("from");
        // Without a from extra, no share is started and no Weibo objects are made; the activity
        // only waits for SDK callbacks.
        if (!TextUtils.isEmpty(from)) {
            //weibo
            authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://www.app.example",
                    "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
            ssoHandler = new SsoHandler(this, authInfo);
            weiboApi = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");

            // A missing sharetype extra falls back to 2 before it is passed to
            // ShareFactory.create.
            int shareType = intent.getIntExtra("sharetype", 2);
            String shareTitle = intent.getStringExtra("shareTitle");
            String shareText = intent.getStringExtra("shareText");
            String imgUrl = intent.getStringExtra("imgUrl");
            String jumpUrl = intent.getStringExtra("url");

            ShareFactory.create(this, shareType, handler, 101).share(shareTitle, shareText, imgUrl, jumpUrl);

            Map<String, String> map = new HashMap<String, String>();
            map.put("title", shareTitle);
            // The analytics event is sent as soon as the share starts, before any result comes
            // back.
            MobclickAgent.onEvent(this, AnalyticsEvents.productDetailShareSuccess, map);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, including the Weibo request handling below, see
        // this new intent.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
        // weiboApi stays null unless a share was started or the instance was restored.
        if (weiboApi != null) {
            weiboApi.handleWeiboResponse(intent, this);
            weiboApi.handleWeiboRequest(getIntent(), this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        String text = "";
        // Only ERR_OK reports the share to the server; denial, cancel and any other code just
        // choose a toast text.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                text = "分享被拒绝";
                break;
            case BaseResp.ErrCode.ERR_OK:
                text = "分享成功";
                shareContent(context, handler);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                text = "分享取消";
                break;
            default:
                text = "分享返回";
                break;
        }
        ToastUtils.showToast(this, text);

        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SSO 授权回调
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
            if (resultCode != RESULT_OK) {
                ToastUtils.showToast(this, "分享失败");
                finish();
            }
        }
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        String text = "";
        // Codes other than these three leave text empty, yet a toast is still shown and the
        // activity finishes.
        switch (baseResponse.errCode) {
            case WBConstants.ErrorCode.ERR_OK:
                text = "分享成功";
                shareContent(context, handler);
                break;
            case WBConstants.ErrorCode.ERR_CANCEL:
                text = "分享取消";
                break;
            case WBConstants.ErrorCode.ERR_FAIL:
                text = "分享失败";
                break;
        }
        ToastUtils.showToast(this, text);
        finish();
    }

    /**
     * Reads the same preference keys and defaults as ShareUiListener.shareContent and posts them
     * with the fixed request code 101.
     */
    public void shareContent(Context context, Handler handler){
        int userId = UserPrefs.getUserId(context);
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
                101);
    }

    @Override
    public void onRequest(BaseRequest baseRequest) {
        finish();
    }
}
