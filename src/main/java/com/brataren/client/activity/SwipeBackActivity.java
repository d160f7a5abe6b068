/*
 * AppCompat activity that adds swipe-to-close through SwipeBackActivityHelper and follows the same
 * message and reconnect flow as the other bases. The helper is built in onCreate and completed in
 * onPostCreate. findViewById falls back to the helper, and both getSwipeBackLayout and
 * scrollToFinish need it to exist. After a network error, SwipeBackNetworkReceiver stays
 * registered until it calls onNetworkRestored.
 */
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

public class SwipeBackActivity extends android.support.v7.app.AppCompatActivity{
	protected final int pageSize = 20;
	public DetailLoadState loadState = DetailLoadState.empty;
	private BroadcastReceiver networkReceiver;
	private me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper swipeBackHelper;
	protected Handler messageHandler = new SwipeBackActivityHandler(this);
	
	public void handleData(Message msg){};
	public void handleFailure(Message msg){
		ToastUtils.showToast(this, R.string.load_failed);
		// A failed load is also stored as networkError, so both failure cases leave the same
		// loadState.
		loadState = DetailLoadState.networkError;
	};
	public void handleNetworkError(Message msg){
		ToastUtils.showToast(this, R.string.network_error);
		loadState = DetailLoadState.networkError;
	};
	protected void registerConnectivityReceiver(){
		if (this.networkReceiver == null) {
			this.networkReceiver = new SwipeBackNetworkReceiver(this);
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
		// Created after super.onCreate; getSwipeBackLayout and scrollToFinish must not be called
		// before this point, because the helper is still null then.
		swipeBackHelper = new me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper(this);
		swipeBackHelper.onActivityCreate();
	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		swipeBackHelper.onPostCreate();
	}
	
	@Override
	public View findViewById(int id) {
		View v = super.findViewById(id);
		
		// A lookup that misses the content hierarchy falls through to the helper's views; the null
		// check covers lookups made before onCreate.
		if(v == null && swipeBackHelper != null){
			return swipeBackHelper.findViewById(id);
		}
		
		return v;
	}
	
	public SwipeBackLayout getSwipeBackLayout() {
		return swipeBackHelper.getSwipeBackLayout();
	}
	
	public void scrollToFinish(){
		// The window is made translucent first, so the activity underneath shows while this one
		// slides off.
		me.imid.swipebacklayout.lib.Utils.convertActivityToTranslucent(this);
		this.getSwipeBackLayout().scrollToFinishActivity();
	}
}
