/*
 * Base AppCompat activity that turns result codes posted to messageHandler into callbacks and,
 * after a network error, waits for connectivity before retrying. BaseActivityHandler runs on code
 * 2: it calls handleNetworkError and then registerConnectivityReceiver. BaseNetworkReceiver later
 * calls onNetworkRestored and then unregisterConnectivityReceiver. Subclasses share loadState,
 * which both failure callbacks set to networkError, and page pause and resume are reported to
 * MobclickAgent.
 */
package com.brataren.client.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.brataren.client.R;
import com.brataren.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * Base for activities using LoadState. Messages reach the handle* callbacks through
 * BaseActivityHandler.
 */
public class BaseActivity extends android.support.v7.app.AppCompatActivity{
	protected final int retryLimit = 10;
	public LoadState loadState = LoadState.empty;
	private BroadcastReceiver networkReceiver;
	/**
	 * Built together with the instance, so the handler is bound to the looper of the thread that
	 * constructs the activity; subclasses post their results here.
	 */
	protected Handler messageHandler = new BaseActivityHandler(this);
	/**
	 * Set to this in onCreate and passed to the analytics pause and resume calls; it is null
	 * before onCreate runs.
	 */
	private Activity currentActivity ;
	
	public void handleData(Message msg){};
	/**
	 * Both failure callbacks store networkError, so loadState alone cannot tell a failed load
	 * apart from a lost connection.
	 */
	public void handleFailure(Message msg){
		ToastUtils.showToast(this, R.string.load_failed);
		loadState = LoadState.networkError;
	};
	public void handleNetworkError(Message msg){
		ToastUtils.showToast(this,R.string.network_error);
		loadState = LoadState.networkError;
	};
	public  void handleServerError(Message msg){};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentActivity = this;
	}
	
	/**
	 * The null check keeps this to at most one receiver, so repeated network errors do not
	 * register duplicates.
	 */
	protected void registerConnectivityReceiver(){
		if (this.networkReceiver == null) {
			this.networkReceiver = new BaseNetworkReceiver(this);
			IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
			this.registerReceiver(this.networkReceiver, filter);
		}
	}
	
	protected void unregisterConnectivityReceiver(){
		if(this.networkReceiver != null){
			this.unregisterReceiver(this.networkReceiver);
			// Cleared so that a later network error can register a fresh receiver and onDestroy
			// does not unregister a second time.
			this.networkReceiver = null;
		}
	}
	
	/**
	 * BaseNetworkReceiver calls this once a connection is up; it is empty here, so a subclass
	 * overrides it to repeat its request.
	 */
	protected void onNetworkRestored(){
		
	};
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes a receiver that is still waiting for connectivity; otherwise it would stay
		// registered after the activity is gone.
		this.unregisterConnectivityReceiver();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(currentActivity);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(currentActivity);
	}
}
