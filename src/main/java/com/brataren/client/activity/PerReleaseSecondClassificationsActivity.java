/*
 * Lists the sub-categories of one chosen category in the publish flow. onCreate titles the page
 * from the classname extra and shows the overlay. It then reads the category id and from extras,
 * binds the list adapter and requests the children of that id. The inherited handler delivers the
 * reply to handleData or to a failure callback, and all of them hide the overlay. When a screen
 * started with request code 100 returns success, the success is passed back and this screen
 * closes.
 */
package com.brataren.client.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.brataren.client.R;
import com.brataren.bean.SecondaryCategory;
import com.brataren.model.http.response.ResponseSecondaryCategory;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.OverlayPanel;
import com.brataren.util.ToastUtils;
import com.brataren.util.ToolbarHolder;

import java.util.List;

/**
 * 发布类型二级页
 */
public class PerReleaseSecondClassificationsActivity extends JsonSwipeBackActivity implements View.OnClickListener {

	private OverlayPanel loadingDialog;
	private ToolbarHolder titleBar;
	
	private SecondCategoryAdapter adapter;
	
	private ListView listView;
	
	Context context;
	
	String className;
	int categoryId;
	
	public final int requestCode = 100;
	
	String fromSource;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_per_release_classifications_first);
		context = this;
		loadingDialog = new OverlayPanel(this);
		titleBar = new ToolbarHolder(this, this);
		
		className = getIntent().getStringExtra("classname");
		// Concatenating with an empty string means a missing classname shows as the text null
		// instead of passing null to setTitle.
		titleBar.setTitle(""+className);
		
		loadingDialog.show();
		readExtrasAndInitList();
		this.requestSubCategories();
	}

	/**
	 * 获取数据来源、绑定展示列表
	 */
	private void readExtrasAndInitList() {
			// Defaults to -1 when the extra is absent, and that value is sent unchanged in the
			// request.
			categoryId = this.getIntent().getIntExtra("categoryId", -1);
			fromSource = this.getIntent().getStringExtra("from");
	
			listView = (ListView)findViewById(R.id.first_level_listview);
			adapter = new SecondCategoryAdapter(this);
			listView.setAdapter(adapter);
	}
	
	

	/**
	 * 请求下级分类
	 */
	public void requestSubCategories(){
		ApiService.getInstance(this).getNextCategory(messageHandler, categoryId, 0);
	}
	
	
	@Override
	public void handleData(Message msg) {
		super.handleData(msg);

		loadingDialog.hide();
		try {
			RequestHolder requestHolder = (RequestHolder)msg.obj;
			final int type = requestHolder.requestType;
			final String jsonStr = requestHolder.response;
			
			ResponseSecondaryCategory response = new Gson().fromJson(jsonStr, ResponseSecondaryCategory.class);
			if (response.getStatus() == 0) {
				// An empty or null list, like a non-zero status, leaves the adapter and loadState
				// untouched. Only an exception during parsing or reading shows the JSON error
				// toast.
				if (response.getCategoryList() != null && response.getCategoryList().size() > 0) {
				
					List<SecondaryCategory> categoryList = response.getCategoryList();
					adapter.appendItems(categoryList);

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
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.left_image:
			this.finish();
			overridePendingTransition(android.R.anim.fade_in, R.anim.slide_x_out_to_left);
			break;
		}
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK ){
			switch(requestCode){
			case 100:
				// Passes the success on to whichever screen started this one, so the previous
				// category page can close in turn. This close skips the custom transition.
				this.setResult(RESULT_OK);
				this.finish();
				
				break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		finishWithFade();
	}
	
	private void finishWithFade() {
		// Pairs finish with the same fade-in and slide-out transition used by the back button in
		// the toolbar.
		this.finish();
		overridePendingTransition(android.R.anim.fade_in, R.anim.slide_x_out_to_left);
	}
}
