/*
 * Loads the top-level publish categories into a grid and moves the user on through the publish
 * flow. onCreate shows the loading overlay, reads the from extra, binds the grid adapter and
 * starts the category request. The inherited message handler later calls handleData, handleFailure
 * or handleNetworkError; each hides the overlay and records a loadState. When a screen started
 * with requestCodeFirst or requestCodeSecond returns success, this screen closes, and fromSource
 * decides whether that success is passed back.
 */
package com.brataren.client.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.GridView;

import com.google.gson.Gson;
import com.brataren.client.R;
import com.brataren.bean.Category;
import com.brataren.client.activity.user.UserPublishActivity;
import com.brataren.model.http.response.ResponseCategoryList;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.AppUtils;
import com.brataren.util.OverlayPanel;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;
import com.brataren.util.ToolbarHolder;

import java.util.List;

/**
 * 发布类型页
 */

public class PerReleaseClassificationsActivity extends JsonSwipeBackActivity implements View.OnClickListener{

	private OverlayPanel loadingDialog;
	private ToolbarHolder titleBar;
	
	private LinearLayoutManager layoutManager;
	private CategoryAdapter adapter;
	
	Context context;
	
	int columnWidth;
	
	public final int requestCodeFirst = 100;
	public final int requestCodeSecond = 110;

	/**
	 * Empty until readIntentExtras runs. After that it holds the from extra, which is null if the
	 * caller supplied none.
	 */
	String fromSource = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_per_release_classifications);
		context = this;
		loadingDialog = new OverlayPanel(this);
		titleBar = new ToolbarHolder(this, this);
		
		titleBar.getRightImage().setImageResource(R.drawable.main_search);
		titleBar.getRightImage().setVisibility(View.VISIBLE);
		titleBar.setTitle("选择发布类型");
		
		// Shown before the request is sent. Every handler callback below hides it, whether or not
		// the load succeeded.
		loadingDialog.show();
		
		readIntentExtras();
		initViews();
		requestCategories();
	}
	
	
	/**
	 * 获取数据来源
	 */
	public void readIntentExtras(){
		fromSource =this.getIntent().getStringExtra("from");
	}

	private void initViews() {
		layoutManager = new LinearLayoutManager(this);
		
		gridView = (GridView)this.findViewById(R.id.category_gridview);
		// A third of the screen width minus 3 dp. On a 1080 px screen where 3 dp converts to 9 px,
		// this gives 360 - 9 = 351 px.
		columnWidth = AppUtils.getScreenWidth(this)/3 - AppUtils.dpToPx(this, 3.0F);
		
		adapter = new CategoryAdapter(this);
		gridView.setAdapter(adapter);
		
	}


	/** 
	 * 请求数据
	 */
	public void requestCategories(){
		// The reply arrives later through messageHandler. initViews must therefore have bound the
		// adapter before this call, because handleData writes into it.
		ApiService.getInstance(this).getUploadCategory(messageHandler, 0);
	}
	
	@Override
	public void handleData(Message msg) {
		super.handleData(msg);
		
		loadingDialog.hide();
		try {
			RequestHolder requestHolder = (RequestHolder)msg.obj;
			final int type = requestHolder.requestType;
			final String jsonStr = requestHolder.response;
			
			// A non-zero status or a null category list leaves the grid empty and loadState
			// unchanged. Only an exception, including one from a null parsed response, shows the
			// JSON error toast and marks the load failed.
			ResponseCategoryList response = new Gson().fromJson(jsonStr, ResponseCategoryList.class);
			if (response.getStatus() == 0) {
				if (response.getCategoryList() != null) {
					List<Category> categoryList = response.getCategoryList();
					adapter.addCategories(categoryList);

					loadState = LoadState.loadingSuccess;
				}
			}
		} catch (Exception e) {
			ToastUtils.showToast(this, R.string.json_error);
			loadState = LoadState.loadingFailed;
		}
	}


	@Override
	public void handleFailure(Message msg) {
		super.handleFailure(msg);
		loadState = LoadState.loadingFailed;
		loadingDialog.hide();
	}


	@Override
	public void handleNetworkError(Message msg) {
		super.handleNetworkError(msg);
		loadState = LoadState.networkError;
		loadingDialog.hide();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if(resultCode == RESULT_OK){
				switch(requestCode){
				case requestCodeFirst:
					// Success is forwarded to the caller only when the flow was entered from the
					// homepage. Otherwise the screen closes with the default result.
					if(StringUtils.isNotEmpty(fromSource) && fromSource.equals("homepage")){
						PerReleaseClassificationsActivity.this.setResult(RESULT_OK);
					}
					
					this.finish();
					overridePendingTransition(android.R.anim.fade_in, R.anim.slide_x_out_to_left);
					
					break;
				// Closes without setting a result of its own.
				case requestCodeSecond:
					this.finish();
					overridePendingTransition(android.R.anim.fade_in, R.anim.slide_x_out_to_left);
					break;
				}
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.left_image:
			this.finish();
			overridePendingTransition(android.R.anim.fade_in, R.anim.slide_x_out_to_left);
			break;
		case R.id.right_image:
			// The search icon opens the publish screen with the same from value. This screen
			// reports success to its caller before it closes.
			Intent intent = new Intent(this, UserPublishActivity.class);
			intent.putExtra("from", fromSource);
			this.setResult(RESULT_OK);
			this.finish();
			startActivity(intent);
			overridePendingTransition(R.anim.slide_x_in_from_right, android.R.anim.fade_out);
			
			break;
		}
	}

	@Override
	public void onBackPressed() {
		finishWithFade();
	}
	
	/**
	 * The shared exit path: it pairs finish with the fade-in and slide-out transition that the
	 * other close paths also use.
	 */
	private void finishWithFade() {
		this.finish();
		overridePendingTransition(android.R.anim.fade_in, R.anim.slide_x_out_to_left);
	}


	GridView gridView;
}
