/*
 * FragmentActivity base with the same message and reconnect flow as BaseActivity, driven by
 * FragmentActivityHandler and FragmentNetworkReceiver. Unlike BaseActivity, its failure callbacks
 * only show a toast and leave loadState as it is. It has no server-error callback, so code 4 is
 * ignored. It also removes the title bar and reports pause and resume to MobclickAgent.
 */
package com.brataren.client.activity;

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

public class BaseFragmentActivity extends android.support.v4.app.FragmentActivity {
	/**
	 * Starts as empty, and nothing in this class writes it afterwards, so subclasses own every
	 * change of state.
	 */
	protected ListLoadState loadState = ListLoadState.empty;
	private BroadcastReceiver networkReceiver;
	protected Handler messageHandler = new FragmentActivityHandler(this);
	
	public void handleData(Message msg){};
	public void handleFailure(Message msg){
		ToastUtils.showToast(this, R.string.load_failed);
	};
	public void handleNetworkError(Message msg){
		ToastUtils.showToast(this,R.string.network_error);
	};
	
	protected void registerConnectivityReceiver(){
		if (this.networkReceiver == null) {
			this.networkReceiver = new FragmentNetworkReceiver(this);
			IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
			this.registerReceiver(this.networkReceiver, filter);
		}
	}
	
	protected void unregisterConnectivityReceiver(){
		if(this.networkReceiver != null){
			this.unregisterReceiver(this.networkReceiver);
			this.networkReceiver = null;
		}
	}
	
	protected void onNetworkRestored(){
		
	};
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.unregisterConnectivityReceiver();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This runs right after super.onCreate. The platform only accepts requestWindowFeature
		// before content is set, so subclasses must call setContentView after calling
		// super.onCreate.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
