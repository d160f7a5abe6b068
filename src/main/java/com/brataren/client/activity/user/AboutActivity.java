/*
 * Shows the app's About screen: a title, the version label, an optional app-store entry and an
 * update check. onCreate binds the views and immediately sends one update request. handleData
 * receives the reply and records the download address; when the server reports status 2, it
 * derives latestVersion from that address and fills the update overlay's title and description.
 * latestVersion is the state shared with showUploadApk, which shows the overlay only after such a
 * reply named a version other than 2.1.1. The overlay appears and disappears with a 300 ms
 * scale-and-fade animation.
 */
package com.brataren.client.activity.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brataren.bean.ResponseUpdateApk;
import com.brataren.client.MMIAApp;
import com.brataren.client.R;
import com.brataren.client.activity.JsonSwipeBackActivity;
import com.brataren.client.activity.LoadState;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.AnalyticsEvents;
import com.brataren.util.AppUtils;
import com.brataren.util.Logger;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * Activity: 关于广而告之
 */
public class AboutActivity extends JsonSwipeBackActivity {
    @Bind(R.id.text_version)
    TextView textVersion;
    @Bind(R.id.top_title)
    TextView title;
    @Bind(R.id.ll_checkupdate)
    LinearLayout llCheckupdate;
    @Bind(R.id.tv_has_new)
    TextView tvHasNew;
    @Bind(R.id.ll_market)
    LinearLayout llMarket;
    @Bind(R.id.update_view)
    View updateView;
    @Bind(R.id.tv_Later)
    TextView tvLater;
    @Bind(R.id.tv_update_now)
    TextView tvUpdateNow;
    @Bind(R.id.tv_update_title)
    TextView tvUpdateTitle;
    @Bind(R.id.tv_describe)
    TextView tvDescribe;

    Context context;
    /**
     * Stays empty until a status-2 reply with a non-empty address arrives; while it is empty,
     * tapping the check-update row only shows the up-to-date toast.
     */
    private String latestVersion = "";
    private String updateDescribe = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        context = this;
        // Lets the update description scroll inside its TextView when the text is longer than the
        // view.
        tvDescribe.setMovementMethod(ScrollingMovementMethod.getInstance());
        updateView.setOnTouchListener(new AboutTouchBlocker(this));
        initUpdateButtons();
        hideMarketIfChannel();
        title.setText("关于");
        textVersion.setText("2.1.1");
        checkForUpdate();
    }

    public void initUpdateButtons() {
        tvLater.setOnClickListener(new AboutUpdateLaterListener(this));
        tvUpdateNow.setOnClickListener(new AboutUpdateApkListener(this));
    }

    private void hideMarketIfChannel() {
        //maopao 渠道下隐藏应用市场入口
        String channel = AnalyticsEvents.getChannel(this);
        if (StringUtils.isEqual(channel, "maopao")) {
            // Only the maopao channel hides the store entry; any other channel value leaves it
            // visible.
            llMarket.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ll_market)
    public void gotoMarket() {
        try {
            MobclickAgent.onEvent(getApplicationContext(), AnalyticsEvents.settingGotoMark);
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent2 = new Intent(
                    Intent.ACTION_VIEW, uri);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent2);
        } catch (Exception e) {
            Logger.error(e.getMessage());
            ToastUtils.showToast(this, "打开商店出现错误，请检查是否安装商店软件");
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the hardware back key through onBack, so it gets the same exit animation as the
        // title-bar back button.
        onBack();
    }

    @OnClick(R.id.top_btn_back)
    public void onBack() {
        finish();
        // Must come right after finish so that the fade-in and slide-out-right pair applies to
        // this exit.
        overridePendingTransition(android.R.anim.fade_in, R.anim.anim_slide_out_right);
    }

    @OnClick(R.id.ll_checkupdate)
    public void showUploadApk() {
        // Example: latestVersion "2.2.0" opens the overlay, while "" or "2.1.1" only shows the
        // up-to-date toast.
        if (StringUtils.isEmpty(latestVersion)) {
            Toast.makeText(AboutActivity.this, R.string.isthelatestversion, Toast.LENGTH_SHORT).show();
        } else {
            if ("2.1.1".equals(latestVersion)) {
                Toast.makeText(AboutActivity.this, R.string.isthelatestversion, Toast.LENGTH_SHORT).show();
            } else {
                showUpdateView();
            }
        }
    }

    public void checkForUpdate() {
        // Skips sending while a request is already in flight, so repeated calls do not send
        // duplicates; 1003 is the request id that handleData matches on.
        if (loadState != LoadState.loading) {
            ApiService.getInstance(this).checkAppUpdate(messageHandler, "1.0", 1003);
            loadState = LoadState.loading;
        }
    }

    @Override
    public void handleData(Message msg) {
        super.handleData(msg);
        RequestHolder qr = (RequestHolder) msg.obj;
        int requestId = qr.requestType;
        Gson gson = new Gson();
        Logger.error("one", "qr.responseString:" + qr.response);
        switch (requestId) {
            case 1003:
                // Parses the raw response JSON; the app URI goes into the static MMIAApp.appUri
                // whatever the status is.
                ResponseUpdateApk updateApk = gson.fromJson(qr.response, ResponseUpdateApk.class);
                //APP地址
                MMIAApp.appUri = updateApk.getAppUri();
                //app版本描述
                if (updateApk.getStatus() == 2) {
                    String uri1 = updateApk.getAppUri();
                    if(updateApk.getDescribe() != null){
                        // A null description leaves the previous updateDescribe in place, which
                        // starts out empty.
                        updateDescribe = updateApk.getDescribe();
                    }
                    this.showUpdateInfo(uri1);
                }
                LoadState ls = this.loadState;
                // Marks the request as finished so that checkForUpdate can send again; replies
                // with any other request id leave loadState unchanged here.
                this.loadState = LoadState.loadingSuccess;
                break;
            default:
                break;
        }
    }

    public void showUpdateView() {
        updateView.setVisibility(View.VISIBLE);
        // Scales from 0 to full size around the view's centre while fading from transparent to
        // opaque; the view is made visible first so that the animation is drawn.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        // The true argument makes both animations share one interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(300);
        updateView.startAnimation(animationSet);
    }

    public void showUpdateInfo(String uri) {
        if (StringUtils.isNotEmpty(uri)) {
            // AppUtils.getVersionFromApk extracts the version from the download address, and the
            // result is kept for showUploadApk.
            latestVersion = AppUtils.getVersionFromApk(uri);
            if ("2.1.1".equals(latestVersion)) {
                Toast.makeText(AboutActivity.this, R.string.isthelatestversion, Toast.LENGTH_SHORT).show();
                tvHasNew.setVisibility(View.GONE);
            } else {
                tvHasNew.setVisibility(View.VISIBLE);
                // Fills in the overlay text now, so that showUpdateView later only has to make the
                // overlay visible.
                tvUpdateTitle.setText("广而告之" + latestVersion + "新功能：");
                tvDescribe.setText(updateDescribe);
            }
        } else {
            // An empty address is handled the same way as being on the latest version.
            Toast.makeText(AboutActivity.this, R.string.isthelatestversion, Toast.LENGTH_SHORT).show();
            tvHasNew.setVisibility(View.GONE);
        }
    }

    public void hideUpdateView() {
        // Reverse of showUpdateView: shrinks towards the centre and fades out over 300 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(300);
        updateView.startAnimation(animationSet);
        updateView.setVisibility(View.GONE);
    }

}
