package com.brataren.client.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.brataren.client.R;
import com.brataren.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

/**
 * Swipe-back base using DetailLoadState. Both failure callbacks leave loadState at networkError.
 */
public class SwipeBackActivity extends android.support.v7.a.q{
	protected final int pageSize = 20;
	public DetailLoadState loadState = DetailLoadState.empty;
	private BroadcastReceiver networkReceiver;
	private me.imid.swipebacklayout.lib.a.b_2 swipeBackHelper;
	protected Handler messageHandler = new SwipeBackActivityHandler(this);
	
	public void handleData(Message msg){};
	public void handleFailure(Message msg){
		ToastUtils.showToast(this, R.string.load_failed);
		loadState = DetailLoadState.networkError;
	};
	public void handleNetworkError(Message msg){
		ToastUtils.showToast(this, R.string.network_error);
		loadState = DetailLoadState.networkError;
	};
	void registerNetworkReceiver(){
		if (this.networkReceiver == null) {
			this.networkReceiver = new SwipeBackNetworkReceiver(this);
			IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
			this.registerReceiver(this.networkReceiver, filter);
		}
	}
	
	void unregisterNetworkReceiver(){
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
		this.unregisterNetworkReceiver();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The helper is built here, so findViewById and getSwipeBackLayout depend on onCreate
		// having run.
		swipeBackHelper = new me.imid.swipebacklayout.lib.a.b_2(this);
		swipeBackHelper.a();
	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Runs only after the subclass's onCreate, including its setContentView, has finished.
		swipeBackHelper.b();
	}
	
	@Override
	public View findViewById(int id) {
		View v = super.findViewById(id);
		
		// Falls back to the helper only when the normal lookup fails. The null check covers
		// lookups made before onCreate.
		if(v == null && swipeBackHelper != null){
			return swipeBackHelper.a(id);
		}
		
		return v;
	}
	
	public SwipeBackLayout getSwipeBackLayout() {
		// Valid only after onCreate has created swipeBackHelper.
		return swipeBackHelper.c();
	}
	
	public void scrollToFinish(){
		me.imid.swipebacklayout.lib.j.a(this);
		this.getSwipeBackLayout().a();
	}
}
