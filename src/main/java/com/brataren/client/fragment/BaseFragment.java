/*
 * Base for the app's fragments, tying lifecycle, server replies and connectivity recovery
 * together. handler passes each reply to handleMessage, onRequestError or onRequestFailed; a
 * failed request registers a connectivity receiver that calls onNetworkRestored once a network
 * connects, then removes itself. The activity saved in onAttach backs toasts, analytics and the
 * receiver, so those paths need the fragment attached.
 */
package com.brataren.client.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;

import com.brataren.client.R;
import com.brataren.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public class BaseFragment extends Fragment {
    protected final int retryLimit = 10;
    /**
     * Shared with the package's listeners; subclasses set it to loading while a request is out so
     * duplicate requests are skipped.
     */
    LoadState loadState = LoadState.empty; //初始化刷新状态
    Activity activity;
    boolean initialized = false;
    protected Handler handler = new MessageHandler(this);
    private BroadcastReceiver networkReceiver;

    protected void initViews(View view) {
    }

    protected void initData() {
    }

    protected void onReloadData() {
    }

    protected void onRefreshData() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume runs initData, and every later one runs onReloadData.
        if (!initialized) {
            initData();
            initialized = true;
        } else {
            onReloadData();
        }
        MobclickAgent.onResume(activity);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterConnectivityReceiver();
    }

    public void handleMessage(Message msg) {
    }

    public void onRequestError(Message msg) {
        ToastUtils.showToast(activity, R.string.network_response_error);
    }

    public void onRequestFailed(Message msg) {
        ToastUtils.showToast(activity, R.string.network_error);
    }
    
    protected void registerConnectivityReceiver() {
        // The null check keeps one registration however many failures arrive; unregistering clears
        // the field so a later failure can register again.
        if (networkReceiver == null) {
            networkReceiver = new NetworkReceiver(this);
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            activity.registerReceiver(networkReceiver, filter);
        }
    }

    protected void unregisterConnectivityReceiver() {
        if (networkReceiver != null) {
            activity.unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }
    
    protected void onNetworkRestored() {
    }
}
