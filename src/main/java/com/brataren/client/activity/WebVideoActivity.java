/*
 * Plays a video given by the Intent's url. An .mp4 link goes to a native VideoView with media
 * controls. Any other link loads in a WebView sized to the screen width at the source aspect
 * ratio. onCreate reads the Intent, computes the size and then builds the views, in that order,
 * because initViews needs both videoUrl and the size. onDestroy tears down the WebView only on the
 * non-mp4 path.
 */
package com.brataren.client.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.brataren.client.R;
import com.brataren.util.AppUtils;

public class WebVideoActivity extends BaseActivity{
	private WebView webView ;//webView展示
	private VideoView videoView;
	private int videoWidth = 0;// WebView展示视频时候，可选的视频宽高
	private int videoHeight = 0;
	
	private String videoUrl = null;    //视频地址
	
	private int sourceWidth = 0; //视频原生宽度
	private int sourceHeight = 0;  //视频原生高度
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_web_video);
		this.readIntent();
		this.computeVideoSize();
		this.initViews();
	}
	
	private void computeVideoSize(){
		videoWidth = AppUtils.getScreenRect(this).right;
		// Example: a screen width of 1080 and a 640x360 source give 1080 * (360/640f) = 607. The
		// float cast avoids integer division, which would give 0 here.
		videoHeight =(int)(videoWidth * ( (float) sourceHeight/sourceWidth));
	}
	
	private void initViews(){
		webView = (WebView)this.findViewById(R.id.webview);
		videoView = (VideoView)this.findViewById(R.id.videoview);
		
		// endsWith is case-sensitive, so .MP4, or a url with a query string after .mp4, goes to
		// the WebView path.
		if(videoUrl.endsWith(".mp4")){
			webView.setVisibility(View.GONE);
			videoView.setVisibility(View.VISIBLE);
			// A failure here is only printed; the VideoView has already been made visible and
			// stays that way.
			try {
				Uri uri = Uri.parse(videoUrl);
				videoView.setMediaController(new MediaController(this));
				videoView.setVideoURI(uri);
				videoView.requestFocus();
				videoView.start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			webView.setVisibility(View.VISIBLE);
			videoView.setVisibility(View.GONE);
			
			// The computed size applies only on the WebView path, set as RelativeLayout params.
			RelativeLayout.LayoutParams vParams= new RelativeLayout.LayoutParams(videoWidth, videoHeight);
			webView.setLayoutParams(vParams);
			webView.setWebChromeClient(new WebChromeClient());
			// Plugin support, JavaScript and file access let an embedded player run inside the
			// page.
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
	        webView.getSettings().setJavaScriptEnabled(true);//启用javascript
	        webView.getSettings().setAllowFileAccess(true);
	        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);     
	        webView.setWebViewClient(new WebVideoViewClient(this)); 
	        webView.loadUrl(videoUrl);
		}
	}
	
	private void readIntent(){
		Intent it = this.getIntent();
		if(it != null){
			this.videoUrl = it.getStringExtra("url");
			// Missing extras default to 1, so the aspect ratio falls back to 1:1.
			this.sourceHeight = it.getIntExtra("height", 1);
			this.sourceWidth = it.getIntExtra("width", 1);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The WebView is destroyed only on the path that loaded it.
		if(!videoUrl.endsWith(".mp4")){
			webView.removeAllViews();
			webView.destroy();
		}
	}
}
