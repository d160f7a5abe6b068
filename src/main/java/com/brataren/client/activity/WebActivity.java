/*
 * Shows a single web page in a WebView, with back, forward and reload buttons, pull-to-refresh and
 * a bottom sheet of share targets. onCreate reads url, title, pic and id from the Intent, then
 * builds the web view, the refresh layout and the sheet in that order. showLoading and hideLoading
 * keep the refresh spinner, the reload icon and loadState in step. onClick reads loadState to
 * decide whether the reload button stops or reloads. The back key walks the page history and
 * closes the activity only when no history is left.
 */
package com.brataren.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.brataren.client.R;
import com.brataren.client.listener.ShareUiListener;
import com.brataren.util.StringUtils;
import com.brataren.common.share.ShareHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;

public class WebActivity extends BaseActivity implements View.OnClickListener{
	private ImageButton sheetButton1,sheetButton2,sheetButton3,sheetButton4,sheetButton5;
	private IWeiboShareAPI weiboShareApi = null;
	
	int requestCode = -1;
	WebView webView = null;
	
	LinearLayout sheetContainer;
	SwipeRefreshLayout refreshLayout;
	BottomSheetLayout bottomSheet;
	TextView titleView;
	View sheetView;
	ShareHandler helper;
	
	/**
	 * Defaults that readIntent overwrites whenever an Intent is present; a missing extra replaces
	 * them with null.
	 */
	String pageUrl = "www.baidu.com";
	String pageTitle = "来自广而告之";
	String pictureUrl = "来自广而告之";
	
	ImageView backIcon;
	LinearLayout shareLayout;
	private ImageButton backButton,forwardButton,reloadButton;
	int articleId = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_web);
		// Turns off MobclickAgent's catching of uncaught exceptions.
		MobclickAgent.setCatchUncaughtExceptions(false);
		// The Intent is read before initViews, because initWebView loads pageUrl and initViews
		// shows pageTitle.
		this.readIntent();
		this.initViews();
	}
	
	private void readIntent(){
		Intent it = this.getIntent();
		if(it != null){
			this.articleId = it.getIntExtra("id", 0);
			this.pageUrl = it.getStringExtra("url");
			this.pageUrl = StringUtils.normalizeUrl(pageUrl);
			this.pageTitle = it.getStringExtra("title");
			this.pictureUrl = it.getStringExtra("pic");
		}
	}
	
	private void initViews(){
		this.initWebView();
		this.initRefresh();
		this.initSheet();
		titleView = (TextView)this.findViewById(R.id.title_title);
		titleView.setText(this.pageTitle);
	}
	
	/**
	 * 初始化WEB页
	 */
	private void initWebView(){
		webView = (WebView)this.findViewById(R.id.webview);
		
		reloadButton = (ImageButton)this.findViewById(R.id.bar_btn_reload);
		backButton = (ImageButton)this.findViewById(R.id.bar_btn_back);
		forwardButton = (ImageButton)this.findViewById(R.id.bar_btn_forward);
		
		backIcon = (ImageView)this.findViewById(R.id.title_back);
		shareLayout = (LinearLayout)this.findViewById(R.id.share_container);
		
		String location = pageUrl+"?show=0";
		webView.loadUrl(location);
		WebSettings webSettings = webView.getSettings(); 
		// JavaScript, zoom, wide viewport and overview mode let the page use its viewport settings
		// and open zoomed out to the screen width.
		webSettings.setJavaScriptEnabled(true);//设置WebView属性，运行执行js脚本 
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);//将图片调整到适合WebView的大小 
		webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小 
		webView.setWebViewClient(new WebUrlOverrideClient(this));
		webView.setWebChromeClient(new WebChromeProgressListener(this));
		
		backButton.setOnClickListener(this);
		forwardButton.setOnClickListener(this);
		reloadButton.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		backIcon.setOnClickListener(this);
	}
	
	/**
	 * 初始化刷新控件
	 */
	private void initRefresh(){
		refreshLayout = (SwipeRefreshLayout)this.findViewById(R.id.refresh_layout);
		refreshLayout.setOnRefreshListener(new WebRefreshListener(this));
	}
	
	/**
	 * One listener instance serves all five share buttons and the sheet container; it is created
	 * with the field initializers, before onCreate runs.
	 */
	View.OnClickListener sheetClickListener = new WebShareClickListener(this);
	/**
	 * 初始化分享底边菜单
	 */
	private void initSheet(){
		bottomSheet = (BottomSheetLayout)this.findViewById(R.id.bottom_sheet);
		
		LayoutInflater inflater = getLayoutInflater();
		// Inflated with bottomSheet as the parent for layout params but not attached;
		// showWithSheetView attaches it when the share area is tapped.
		sheetView = inflater.inflate(R.layout.share_sheet, bottomSheet, false);
		
		sheetButton4 = (ImageButton) sheetView.findViewById(R.id.sheet_btn_wechat);
		sheetButton3 = (ImageButton) sheetView.findViewById(R.id.sheet_btn_qq);
		sheetButton2 = (ImageButton) sheetView.findViewById(R.id.sheet_btn_qqzone);
		sheetButton1 = (ImageButton) sheetView.findViewById(R.id.sheet_btn_sina);
		sheetButton5 = (ImageButton) sheetView.findViewById(R.id.sheet_btn_copy);
		sheetContainer = (LinearLayout)sheetView.findViewById(R.id.sheet_container);
		
		sheetButton4.setOnClickListener(sheetClickListener);
		sheetButton3.setOnClickListener(sheetClickListener);
		sheetButton2.setOnClickListener(sheetClickListener);
		sheetButton1.setOnClickListener(sheetClickListener);
		sheetButton5.setOnClickListener(sheetClickListener);
		sheetContainer.setOnClickListener(sheetClickListener);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first walks the WebView history. Only when there is none does the key close the
		// activity with a fade transition, and the event is still passed on to super.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			this.overridePendingTransition(android.R.anim.fade_in,R.anim.disappear);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			this.back();
			break;
		case R.id.share_container:
			bottomSheet.showWithSheetView(sheetView);
			break;
		case R.id.bar_btn_back:
			if(webView.canGoBack()){
				webView.goBack();
			}
			break;
		case R.id.bar_btn_forward:
			if(webView.canGoForward()){
				webView.goForward();
			}
			break;
		case R.id.bar_btn_reload:
			// The same button stops the page while loadState is loading and reloads it otherwise;
			// stopping calls hideLoading directly to reset the icon and the state.
			if(this.loadState == LoadState.loading){
				webView.stopLoading();
				this.hideLoading();
			}else{
				webView.reload();
			}
			break;
		}
	}
	
	public void back(){
		this.finish();
		overridePendingTransition(android.R.anim.fade_in,R.anim.disappear);
	}
	
	@Override
	protected void onDestroy() {
		// The WebView is hidden, emptied and destroyed before super.onDestroy, which then
		// unregisters any connectivity receiver.
		webView.setVisibility(View.GONE);
		webView.removeAllViews();
		webView.destroy();
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	/**
	 * Shows the refresh spinner, swaps the reload button to the stop icon and sets loadState to
	 * loading, which onClick reads.
	 */
	final void showLoading(){
		refreshLayout.setRefreshing(true);
		this.reloadButton.setBackgroundResource(R.drawable.web_stop);
		this.loadState = LoadState.loading;
	}
	
	/**
	 * Reverses showLoading; loadState goes back to empty, not to a success state.
	 */
	final void hideLoading(){
		refreshLayout.setRefreshing(false);
		this.reloadButton.setBackgroundResource(R.drawable.web_reload);
		this.loadState = LoadState.empty;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code is handed to Tencent.onActivityResultData, together with a
        // ShareUiListener built on messageHandler and code 101.
        if (requestCode == 10103) {
             Tencent.onActivityResultData(requestCode, resultCode, data,new ShareUiListener(this,messageHandler,101));
        }
    }
}
