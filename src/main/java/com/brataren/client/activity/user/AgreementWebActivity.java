/*
 * Shows a web page inside the app, with a header title and a back button. onCreate reads the "url"
 * and "title" extras in initData before initViews uses them. initViews sets up the WebView
 * (JavaScript, zoom, wide viewport scaled to the screen) and loads the URL in place. On destroy
 * the WebView is hidden, emptied and destroyed before the superclass teardown runs.
 */
package com.brataren.client.activity.user;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brataren.client.R;
import com.brataren.client.activity.BaseActivity;

public class AgreementWebActivity extends BaseActivity {
	private ImageView headBackBtn;
	private TextView headTitle;
	private WebView webView;
	private String url = "";
	private String title = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agreement_web);
		initData();
		initViews();
	}

	public void initData() {
		// These extras replace the empty-string defaults, and a missing extra leaves the field
		// null.
		url = getIntent().getStringExtra("url");
		title = getIntent().getStringExtra("title"); 
	}


public void initViews() {
	    headTitle=(TextView) findViewById(R.id.agreement_title);
	    headTitle.setText(title);
	
		headBackBtn=(ImageView) findViewById(R.id.agreement_back);
		headBackBtn.setOnClickListener(new AgreementCloseListener(this));
         
		webView = (WebView) findViewById(R.id.web_view);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);// 自适应屏幕大小
		// The client keeps link navigation inside this WebView, so the page never hands off to an
		// outside browser.
		webView.setWebViewClient(new AgreementWebViewClient(this));// 使载入的URL在控件内加载，不跳转浏览器
		webView.loadUrl(url);
	}

	@Override
	protected void onDestroy() {
		// The view is hidden, stripped of its children and destroyed before super.onDestroy, so it
		// is released while the activity still exists.
		webView.setVisibility(View.GONE);
		webView.removeAllViews();
		webView.destroy();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		finish();
		// Finishing with a fade-in and zoom-exit replaces the default transition, matching the
		// other screens in this package.
		overridePendingTransition(android.R.anim.fade_in, R.anim.zoom_exit);
	}
}
