/*
 * Swipe-back activity base that logs each JSON reply before subclasses handle it and recovers from
 * network errors by waiting for connectivity. JsonActivityHandler passes handleData a message
 * whose obj is a RequestHolder. Replies longer than maxLogChunk go through logLongJson, which
 * splits them into slices of that size. A network error sets loadState, shows a toast and
 * registers a NetworkChangeReceiver; onDestroy unregisters it if it is still present.
 */
package com.brataren.client.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.brataren.client.R;
import com.brataren.net.RequestHolder;
import com.brataren.util.Logger;
import com.brataren.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public class JsonSwipeBackActivity extends me.imid.swipebacklayout.lib.app.SwipeBackActivity{
	protected final int pageSize = 20;
	public LoadState loadState = LoadState.empty;
	private BroadcastReceiver networkReceiver;
	protected SwipeBackLayout swipeBackLayout;
	/**
	 * Replies longer than this many characters are logged in slices by logLongJson instead of in
	 * one call.
	 */
	private int maxLogChunk = 2000;
	public Handler messageHandler = new JsonActivityHandler(this);
	
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Fetched here rather than in onCreate because the layout only exists after
		// setContentView; with left-edge tracking, only a swipe that starts at the left edge
		// closes the activity.
		swipeBackLayout= this.getSwipeBackLayout();
		this.swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
	}
	
	
	public void handleData(Message msg){
		RequestHolder holder = (RequestHolder)msg.obj;
		// A message without a holder, or one with an empty response, logs nothing.
		if(holder!= null){
			String json = holder.response;
			if(!TextUtils.isEmpty(json)){
				if(json.length() > maxLogChunk){
					Logger.error("json","url:"+holder.url);
					logLongJson(json);
				}else{
					Logger.error("json","url:"+holder.url+"--jsondata:"+holder.response);
				}
			}
		}
	};
	
	
	/**
	 * Worked example with 4500 characters and maxLogChunk 2000: chunkCount is 2 and yu is 500. The
	 * loop logs [0,2000) and [2000,4000), and on its last pass also [4000,4500). When yu is 0,
	 * only the full slices are logged.
	 */
	public StringBuffer logLongJson(String json) {
		StringBuffer jsonContent = new StringBuffer();
		if (json.length() > maxLogChunk) {
			Logger.verbose("json","sb.length = " + json.length());
			int chunkCount = json.length() / maxLogChunk; // 整数部分
			int yu = json.length() % maxLogChunk; // 余数
			Logger.verbose("json","yuConunt = " + yu);
			int sbLength = json.length();
			for (int i = 0; i < chunkCount; i++) {
				if (yu == 0) {
					Logger.error(json.substring(maxLogChunk * i, maxLogChunk* (i + 1)));
				}
				else if (yu > 0) {
					// In the remainder case, each full slice is also printed to standard output.
					System.out.println(json.substring(maxLogChunk * i,maxLogChunk * (i + 1)));
					Logger.error(json.substring(maxLogChunk * i, maxLogChunk * (i + 1)));
					if (i + 1 == chunkCount) {
						Logger.error(json.substring(maxLogChunk * (i + 1), sbLength));
					}
				}
			}
		}
		return jsonContent;
	}
	
	public void handleFailure(Message msg){
		ToastUtils.showToast(this, R.string.load_failed);
		// A failed load is stored as loadingFailed, kept separate from networkError.
		loadState = LoadState.loadingFailed;
	};
	
	/**
	 * Empty hook for code 4; subclasses override it to react to server errors.
	 */
	public void handleServerError(Message msg){};
	
	public void handleNetworkError(Message msg){
		ToastUtils.showToast(this, R.string.network_error);
		loadState = LoadState.networkError;
	};
	/**
	 * The null check keeps this to one receiver, so repeated network errors reuse it.
	 */
	protected void registerConnectivityReceiver(){
		if (this.networkReceiver == null) {
			this.networkReceiver = new NetworkChangeReceiver(this);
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
	
}
