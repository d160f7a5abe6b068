/*
 * Base activity that hides the title bar, reports resume and pause to MobclickAgent, and offers
 * hooks that subclasses override for messages delivered through a MainMessageHandler. The two
 * failure hooks show a toast and record the failure in loadState, while the load and update hooks
 * do nothing here. A connectivity receiver can be registered on demand and is unregistered in
 * onDestroy at the latest.
 */
package com.brataren.client.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;

import com.brataren.client.R;
import com.brataren.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity2 extends Activity {

    /**
     * Set to this in onCreate and passed to MobclickAgent on resume and pause.
     */
    private Activity hostActivity;
    public PageLoadState loadState = PageLoadState.empty;
    protected final int maxRetryCount = 10;

    protected Handler handler = new MainMessageHandler(this);
    private BroadcastReceiver networkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before any content view is set, and subclasses set theirs
        // after calling super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        hostActivity = this;
    }

    public void onMessageLoaded(Message message) {
    }

    public void onMessageUpdated(Message message) {
    }

    public void onLoadingFailed(Message message) {
        ToastUtils.showToast(this, R.string.publish_refresh_no_network);
        loadState = PageLoadState.loadingFailed;
    }

    public void onNetworkError(Message message) {
        ToastUtils.showToast(this, R.string.refresh_no_network);
        loadState = PageLoadState.networkError;
    }

    protected void registerConnectivityReceiver() {
        // The null check makes a repeated register call a no-op. Clearing the field on unregister
        // lets the pair be called again without registering twice.
        if (networkReceiver == null) {
            networkReceiver = new MainNetworkReceiver(this);
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(networkReceiver, filter);
        }
    }

    protected void unregisterConnectivityReceiver() {
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }

    protected void onRetry() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterConnectivityReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(hostActivity);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(hostActivity);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
