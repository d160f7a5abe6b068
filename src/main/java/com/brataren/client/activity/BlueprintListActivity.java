/*
 * Shows one picture topic and the paged works posted to it, and lets the user start a new post
 * from a camera photo or picked images. The intent extra "topicid" drives loadTopic. Its response
 * arrives in handleData, which fills the topic header fields, appends the page to products and
 * creates or refreshes the TopicAdapter. Paging state lives in pageOffset and the inherited
 * loadState, and loadTopic checks that state so a call during a pending load sends nothing.
 * takePhoto and pickImages lead through onActivityResult to openPublish. A successful publish, or
 * a detail result of 11, calls reload, which resets paging and fetches page one again.
 */
package com.brataren.client.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brataren.util.AppUtils;
import com.google.gson.Gson;
import com.brataren.bean.Topic;
import com.brataren.bean.TopicProduct;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.client.activity.user.LoginActivity;
import com.brataren.client.adapter.TopicAdapter;
import com.brataren.model.http.response.ResponseAnswerList;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.AnalyticsEvents;
import com.brataren.util.FileUtils;
import com.brataren.util.NetworkUtil;
import com.brataren.util.OverlayPanel;
import com.brataren.util.ToastUtils;
import com.brataren.widget.ImagePicker;
import com.brataren.widget.VerticalSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlueprintListActivity extends JsonSwipeBackActivity {
	private TextView titleText;
	private ImageView backButton;
	RelativeLayout contentLayout;
	private ImageView cameraButton;
	private TextView helpButton;
	
	private TextView ruleText;
	private TopicAdapter adapter;
	
	/**
	 * topicRequestCode tags the list request so handleData can recognise its response. The other
	 * codes tag startActivityForResult calls and are matched in onActivityResult.
	 */
	private final int topicRequestCode = 202;
	private final int loginRequestCode = 204;
	public  final int cameraRequestCode = 1002;
	public  final int pickRequestCode = 1005;
	public  final int publishRequestCode = 1006;
	public  final int detailRequestCode = 1007;
	/**
	 * Number of products already loaded. It is sent as the offset of the next request, and 0 means
	 * the next response is treated as page one.
	 */
	int pageOffset = 0;
	private int pageSize = 20;
	private RecyclerView recyclerView;
	LinearLayoutManager layoutManager;
	private List<TopicProduct> products = new ArrayList<TopicProduct>();
	private Integer topicId;
	private Topic topic = null;
	private boolean expired = false;
	private View overlayView;
	/**
	 * sortOrder is sent with every list request; sortByHot is only handed to the TopicAdapter when
	 * it is built.
	 */
	int sortOrder = 1;
	boolean sortByHot = true;
	VerticalSwipeRefreshLayout refreshLayout;
	Dialog actionDialog;
	Context context;
	private String help;
	private String rule;
	private RelativeLayout publishButton;
	/**
	 * Target file of the last takePhoto call, kept so onActivityResult can find the captured
	 * image.
	 */
	private File photoFile;
	private OverlayPanel loadingDialog;
	/**
	 * Adapter position of the chosen row; onActivityResult subtracts one from it to find the
	 * matching index in products.
	 */
	int selectedPosition = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_blueprint_list);
		// readIntentExtras must run before loadTopic, because the request sends topicId. initViews
		// must also run first, because it creates loadingDialog and the views that handleData
		// touches.
		readIntentExtras();
		initViews();
		loadTopic();
		initRefresh();
	}

	public void readIntentExtras() {
		Intent intent = getIntent();
		// A missing extra yields topic id 0, and that id is still sent in the request.
		topicId = new Integer(intent.getIntExtra("topicid", 0));
	}

	@SuppressWarnings("deprecation")
	public void initViews() {
		context = this;
		// The loading overlay is shown at once and hidden again in handleData, handleFailure and
		// handleNetworkError.
		loadingDialog = new OverlayPanel(this);
		loadingDialog.show();
		titleText = (TextView) findViewById(R.id.title_tv);
		titleText.setText("话题");
		contentLayout=(RelativeLayout) findViewById(R.id.body_layout);
		backButton = (ImageView) findViewById(R.id.left_iv);
		backButton.setOnClickListener(new BlueprintListBackClickListener(this));
		overlayView = findViewById(R.id.overlay_view);
		overlayView.setOnTouchListener(new BlueprintListNoTouchListener(this));
		ruleText = (TextView) findViewById(R.id.rule_tv);
		// Lets the rule text scroll inside its own bounds when it is longer than the view.
		ruleText.setMovementMethod(ScrollingMovementMethod.getInstance());
		helpButton = (TextView) findViewById(R.id.help_tv);
		helpButton.setOnClickListener(new BlueprintListHowClickListener(this));
		cameraButton = (ImageView) findViewById(R.id.add_iv);
		cameraButton.setOnClickListener(new BlueprintListHideOverlayClickListener(this));
		publishButton = (RelativeLayout) findViewById(R.id.publish_rl);
		publishButton.setOnClickListener(new BlueprintListPublishClickListener(this));
		
		recyclerView = (RecyclerView) findViewById(R.id.list_blueprints); 
		layoutManager = new LinearLayoutManager(context);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addOnScrollListener(new BlueprintListScrollListener(this));
	}
	
	public void loadTopic(){
		// A call while a request is pending is ignored. handleData or the failure handlers later
		// move loadState out of loading.
		if(loadState != LoadState.loading){
			ApiService.getInstance(this).getPictureList(this.messageHandler, pageOffset, pageSize, sortOrder, topicId,  topicRequestCode);
			loadState = LoadState.loading;
		}
	}
	
	private void initRefresh(){
		refreshLayout = (VerticalSwipeRefreshLayout) findViewById(R.id.refresh_layout);
		refreshLayout.setMaterialRefreshListener(new BlueprintListRefreshListener(this));
	}

	@Override
	public void handleData(final Message msg) {
		super.handleData(msg);
		loadingDialog.hide();
		// The holder carries the request code given to ApiService and the raw JSON body, which
		// Gson parses into the type that code implies.
		RequestHolder holder = (RequestHolder) msg.obj;
		int requestCode = holder.requestType;
		Gson gson = new Gson();
		switch (requestCode) {
		case topicRequestCode:
			ResponseAnswerList reponseTopicList = gson.fromJson(holder.response, ResponseAnswerList.class);
			
			// Re-enables the content that reload made unclickable while the request was pending.
			contentLayout.setClickable(true);
			if (reponseTopicList.getStatus() == 0) {
				topic = reponseTopicList.getTopic();
				Map map = new HashMap();
				map.put("topic_click", topic.getTopicId());
				map.put("topicTitle", topic.getTitle());
				// Each successful response, later pages included, logs an analytics event with the
				// topic id and title.
				MobclickAgent.onEvent(context, AnalyticsEvents.pictureTopicButton, map);
				
				// An expired topic hides the publish button, so no new post can be started from
				// this screen.
				expired = topic.isExpiresFlag();
				if(expired){//话题过期，隐藏发起分享按钮
					publishButton.setVisibility(View.GONE);
				}else{
					publishButton.setVisibility(View.VISIBLE);
				}
				rule = topic.getRule();
				ruleText.setText(rule);
				help = topic.getHelp();

				// A null list counts as an empty page.
				List<TopicProduct> productList = reponseTopicList.getProductList() != null ? reponseTopicList.getProductList() : new ArrayList<TopicProduct>();
				if (productList != null) {
					int size = productList == null ? 0 : productList.size();
					
					if (size > 0) {
						// A response at pageOffset 0 is page one and replaces the list; later
						// pages append to it.
						if (pageOffset == 0) {
							products.clear();
						}
						products.addAll(productList);
						pageOffset += size;
						
						// A short page ends paging: with pageSize 20, pages of 20 and 7 give
						// pageOffset 27 and reachEnd. An empty page still counts as
						// loadingSuccess.
						if (size < pageSize) {
							loadState = LoadState.reachEnd;
						}else{
							loadState = LoadState.loadingSuccess;
						}
					} else {
						loadState = LoadState.loadingSuccess;
					}
					
					// After reload the adapter is null, so a new TopicAdapter is built with the
					// fresh topic. Otherwise rows from position 1 onward are rebound, because
					// adapter positions run one ahead of products indices.
					if(adapter==null){
						initAdapter();
					}else{
						adapter.notifyItemRangeChanged(1, pageOffset);
					}
				}
			} else {
				// A non-zero status shows the server message and leaves products and pageOffset
				// unchanged.
				ToastUtils.showToast(context, reponseTopicList.getMessage());
				loadState = LoadState.loadingFailed;
			}
			// Stops the pull-to-refresh indicator whether or not the status was success.
			refreshLayout.finishRefresh();
			break;
		}
	}
	
	public void initAdapter(){
		// Built from the current topic and products; row actions go to a
		// BlueprintListActionListener that holds this activity.
		adapter = new TopicAdapter(context, topic, products, sortByHot);
		adapter.setListener(new BlueprintListActionListener(this));
		recyclerView.setAdapter(adapter);
	}
	
	public void openLogin(){
	    Intent intent = new Intent(context, LoginActivity.class);
	    // The result comes back under loginRequestCode, where a success redraws every row.
	    startActivityForResult(intent, loginRequestCode);
	    overridePendingTransition(R.anim.screen_slide_in_right, android.R.anim.fade_out);
	}
	
	public void openDetail(int topicProductId){
		Intent intent = new Intent(context, BlueprintDetailActivity.class);
		intent.putExtra("id", topicProductId);
		// The detail screen's result code decides in onActivityResult whether the row is removed
		// (22) or the whole list reloaded (11).
		startActivityForResult(intent, detailRequestCode);
		overridePendingTransition(R.anim.screen_slide_in_right, android.R.anim.fade_out);
	}
	
	public void openReport(int topicProductId, int customerIdType){
		// Reporting requires a login; without one the login screen opens instead, and the login
		// result only refreshes the rows.
		if(UserPrefs.isLoggedIn(context)){
			long timest = topicProductId;
			Intent intent = new Intent(context, com.brataren.client.activity.product.ReportActivity.class);
			intent.putExtra("id", topicProductId);
			intent.putExtra("type", customerIdType);
			startActivity(intent);
		}else{
			openLogin();
		}
	}

	@Override
	public void handleFailure(final Message msg) {
		super.handleFailure(msg);
		// Failure and network error both hide the content area. A publish or detail result makes
		// it visible again before reloading.
		loadState = LoadState.loadingFailed;
		loadingDialog.hide();
		refreshLayout.finishRefresh();
		contentLayout.setVisibility(View.GONE);
	}
	
	@Override
	public void handleNetworkError(final Message msg) {
		super.handleNetworkError(msg);
		loadState = LoadState.networkError;
		loadingDialog.hide();
		refreshLayout.finishRefresh();
		contentLayout.setVisibility(View.GONE);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case loginRequestCode://登录
			if(resultCode == RESULT_OK){
				if(adapter!=null){
					adapter.notifyDataSetChanged();
				}
			}
			break;
		case cameraRequestCode:
			if(resultCode == RESULT_OK){
				if (photoFile != null) {
					//通知系统相册更新：
					sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(photoFile)));
					// The single captured photo is published as a one-item path list, the same
					// shape the picker returns.
					ArrayList<String> pathList = new ArrayList<>();
					pathList.add(photoFile.getAbsolutePath());
					openPublish(pathList);
				}
			}
			break;
		case pickRequestCode:
			if(resultCode == RESULT_OK){
				ArrayList<String> pathList = new ArrayList<String>();
				// The picker returns the chosen file paths under "select_result", which
				// openPublish forwards under the same key.
				pathList = data.getStringArrayListExtra("select_result");
				openPublish(pathList);
			}
			break;
		case publishRequestCode:
			if(resultCode == RESULT_OK){
				// Reloads only with a connection. Offline, the old list stays, a toast explains
				// why, and the refresh indicator is stopped.
				if(NetworkUtil.isNetworkAvailable(context)){
					contentLayout.setVisibility(View.VISIBLE);
					loadingDialog.show();
					reload();
				}else{
					ToastUtils.showToast(context, R.string.publish_refresh_no_network);
					refreshLayout.finishRefresh();
				}
			}
			break;
		case detailRequestCode:
			// Code 22 removes the row at selectedPosition. With selectedPosition 3, products index
			// 2 is removed and row 3 is reported removed; if 5 items remain, rows 3 to 5 (count
			// 5+1-3 = 3) are rebound. When the removed row was the last one, e.g. selectedPosition
			// 3 with 2 items left, 3 equals 2+1 and no range is rebound.
			if(resultCode == 22){//删除作品
				products.remove((selectedPosition-1));
				adapter.notifyItemRemoved(selectedPosition);
				if(selectedPosition!=products.size()+1){
					adapter.notifyItemRangeChanged(selectedPosition, products.size()+1-selectedPosition);
				}
			}else if(resultCode == 11){
				if(NetworkUtil.isNetworkAvailable(context)){
					contentLayout.setVisibility(View.VISIBLE);
					loadingDialog.show();
					reload();
				}else{
					ToastUtils.showToast(context, R.string.publish_refresh_no_network);
					refreshLayout.finishRefresh();
				}
			}
			break;
		default:
			break;
		}
	}
	
	public void closeActivity(){
		finish();
		// This screen slides out to the right while the previous one fades in.
		overridePendingTransition(android.R.anim.fade_in, R.anim.screen_slide_out_right);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		closeActivity();
	}
	
	/**
	 * 新的请求，清除旧的数据
	 */
	public void reload(){
		// Content stops taking clicks until handleData re-enables it. Clearing topic and adapter
		// makes the next response build a new adapter with fresh topic data instead of refreshing
		// the old one.
		contentLayout.setClickable(false);
		pageOffset = 0;
		topic=null;
		adapter=null;
		products.clear();
		loadTopic();
	}
	
	public void showActionDialog(){
		// Builds a bottom-styled dialog from select_pic_dialog_layout and sizes it to the full
		// screen width. The control layout inside is hidden after the dialog is shown.
		actionDialog = new Dialog(context, R.style.MyDialogStyleBottom);
		RelativeLayout actionSheet = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.select_pic_dialog_layout, null);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		View dialogButton = actionSheet.findViewById(R.id.dialog_button);
		LinearLayout controlLayout = (LinearLayout) actionSheet.findViewById(R.id.controllayout);
		int screenW = AppUtils.getScreenWidth(context);
		params.width = screenW;
		actionDialog.setContentView(actionSheet, params);
		actionDialog.show();
		controlLayout.setVisibility(View.GONE);
		
		View item1Button = actionSheet.findViewById(R.id.camera_iconLayout);
		item1Button.setOnClickListener(new BlueprintListTakePhotoClickListener(this));
		// Each entry's background is made fully opaque (alpha 255), and each click handler
		// receives this activity.
		item1Button.getBackground().setAlpha(255);
		
		View item2Button = actionSheet.findViewById(R.id.picture_iconLayout);
		item2Button.setOnClickListener(new BlueprintListPickImagesClickListener(this));
		item2Button.getBackground().setAlpha(255);
		
		View item3Button = actionSheet.findViewById(R.id.close_title_lay);
		item3Button.setOnClickListener(new BlueprintListFilterDismissListener(this));
		item3Button.getBackground().setAlpha(255);
		
		dialogButton.setOnClickListener(new BlueprintListCancelClickListener(this));
	}
	
	public void pickImages(){
		// An empty origin list is passed to the picker. The result returns under pickRequestCode
		// and is handled in onActivityResult.
		ArrayList<String> imagePathList = new ArrayList<>();
		ImagePicker picker = ImagePicker.create(context);
		picker.showCamera(true);
		picker.multi();
		picker.count(9);
		picker.origin(imagePathList);
		picker.start(this, pickRequestCode);
		overridePendingTransition(R.anim.picker_slide_up, R.anim.picker_hold);
	}
	
	public void takePhoto(){
		Intent intentFromCap = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Continues only when some installed app can handle the capture intent; otherwise it shows
		// a toast and starts nothing.
		if (intentFromCap.resolveActivity(context.getPackageManager()) != null) {
			try {
				FileUtils.getInstance(context);
				// The capture is written to this file, which is passed as EXTRA_OUTPUT. An
				// IOException leaves photoFile null, which leads to the file-error toast below.
				photoFile = FileUtils.createImageFile(context);
			} catch (IOException e) {
				e.printStackTrace();
				photoFile = null;
			}
			if (photoFile != null && photoFile.exists()) {
				intentFromCap.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(photoFile));
				startActivityForResult(intentFromCap, cameraRequestCode);
			} else {
				ToastUtils.showToast(context, R.string.photo_file_error);
			}
		} else {
			ToastUtils.showToast(context,  R.string.camera_unavailable);
		}
		// The transition is applied on every path, including those that only show a toast.
		overridePendingTransition(R.anim.picker_slide_up, R.anim.picker_hold);
	}
	
	public void openPublish(ArrayList<String> pathList){
		Intent intent = new Intent(context, PublishBlueprintActivity.class);
		intent.putStringArrayListExtra("select_result", pathList);
		// Reads topic, so it needs a topic from a successful response; the publish screen receives
		// the topic's title and id along with the paths.
		intent.putExtra("title", topic.getTitle());
		intent.putExtra("topicid", topic.getTopicId());
		
		startActivityForResult(intent, publishRequestCode);
		overridePendingTransition(R.anim.picker_slide_up, R.anim.picker_hold);
	}
	
	public void showOverlay(){
		overlayView.setVisibility(View.VISIBLE);
		// Grows from zero to full size around the view's centre while fading in over 300 ms.
		ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);  
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);  
		AnimationSet animationSet = new AnimationSet(true);  
		animationSet.addAnimation(scaleAnimation);  
		animationSet.addAnimation(alphaAnimation);  
		animationSet.setDuration(300);  
		overlayView.startAnimation(animationSet); 
	}
	
	public void hideOverlay(){
		ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);  
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);  
		AnimationSet animationSet = new AnimationSet(true);  
		animationSet.addAnimation(scaleAnimation);  
		animationSet.addAnimation(alphaAnimation);  
		animationSet.setDuration(300);  
		overlayView.startAnimation(animationSet);  
		// Visibility is set to GONE in the same call that starts the 300 ms shrink-and-fade
		// animation.
		overlayView.setVisibility(View.GONE);
	}
}
