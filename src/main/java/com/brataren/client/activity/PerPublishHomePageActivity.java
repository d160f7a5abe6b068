/*
 * Builds and submits a product post made of a cover image, title, description, product pictures,
 * labels and website links. The post is new when the launch extra type is 0; otherwise it edits
 * product spId, which is fetched first and prefilled by fillProductData. Each section opens
 * another screen with startActivityForResult, and onActivityResult writes the returned data into
 * fields and summary text. Publishing goes through validateAndPublish, then either sends at once
 * or first fetches an upload token and uploads coverBitmap, sending from onSuccess. Network
 * replies arrive in onMessageUpdated keyed by request type, and the inherited loadState blocks a
 * second load or publish while one is in flight.
 */
package com.brataren.client.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brataren.bean.ProductPicture;
import com.brataren.bean.ProductPictureLocal;
import com.brataren.bean.TagItem;
import com.brataren.bean.WebsiteItemBean;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.model.http.request.RequestIdAndTicket;
import com.brataren.model.http.request.RequestPersonalPublish;
import com.brataren.model.http.response.ResponseEmpty;
import com.brataren.model.http.response.ResponseGetEditProduct;
import com.brataren.model.http.response.ResponseToken;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.pulltozoomview.PullToZoomScrollViewEx;
import com.brataren.util.AnalyticsEvents;
import com.brataren.util.AppUtils;
import com.brataren.util.ConfirmDialog;
import com.brataren.util.FileUtils;
import com.brataren.util.LoadingDialog;
import com.brataren.util.Logger;
import com.brataren.util.OverlayPanel;
import com.brataren.util.QiniuUploader;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;
import com.brataren.util.ToolbarHolder;
import com.brataren.util.UploadListener;
import com.brataren.widget.ImagePicker;
import com.brataren.widget.ChildClickableRelativeLayout;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PerPublishHomePageActivity extends BaseActivity2 implements View.OnClickListener,
		UploadListener {
	private Context context;
	/** toolbar */
	ToolbarHolder titleBar;
	/**调用系统拍照*/
	private File cameraFile;
	/**覆盖物*/
	private OverlayPanel loadingDialog;
	/** 分类名称 */
	private String className;
	/**
	 * Category path shown on the success page; taken from the launch extras, then rebuilt from the
	 * edit response in fillProductData.
	 */
	private String publishClassName;
	/**
	 * Launch extra "from", passed unchanged to PublishSuccessActivity.
	 */
	private String fromSource;
	/**
	 * 0 means a new post with category ids from the extras; any other value means editing product
	 * spId, which changes both the page setup and the request fields.
	 */
	private int type;
	/**
	 * Product id used only in edit mode, both to fetch the product and to tag the publish request.
	 */
	private int spId;
	/**
	 * Stays null unless the edit response carries a value, and is sent only when non-null.
	 */
	private Integer isVideo;
	/** 封面布局 */
	private RelativeLayout coverLayout;
	/** 标题布局 */
	private RelativeLayout titleLayout;
	/** 描述内容布局 */
	private RelativeLayout describeLayout;
	/** 产品图布局 */
	private RelativeLayout pictureLayout;
	/**标签布局*/
	private RelativeLayout labelLayout;
	/**官网链接布局*/
	private RelativeLayout websiteLayout;
	private RelativeLayout pictureSectionLayout;
	private View pictureSectionDivider;
	/**图片预览*/
	private LinearLayout coverImageContainer;
	/**标题*/
	View titleErrorView;
	EditText titleEdit;
	/**描述*/
	private TextView describeText;
	private View describeErrorView;
	/**图片*/
	private TextView pictureCountText;
	private View pictureErrorView;
	/**标签*/
	private TextView labelText;
	/**官网链接*/
	private TextView websiteText;
	/**提交发布按钮*/
	private TextView publishButton;
	/**添加封面提示*/
	private TextView coverHintText;
	/**添加封面*/
	private RelativeLayout coverPlaceholderLayout;
	/**封面图片预览*/
	private ImageView coverImage;
	/**
	 * Root layout whose children are made unclickable while an edited product loads, and clickable
	 * again once it loads successfully.
	 */
	private ChildClickableRelativeLayout childClickableLayout;
	/**可滑动View*/
	private PullToZoomScrollViewEx scrollView;
	/**
	 * Used both for the zoom header size and for the width of the photo-source dialog.
	 */
	private int screenWidth;
	int screenHeight;
	/**标题是否合法的判断标识*/
	boolean titleValid;
	private ConfirmDialog confirmDialog;
	/**标签内容*/
	private ArrayList<TagItem> tagItems;
	/**标签内容*/
	private StringBuffer labelsBuffer;
	private ArrayList<WebsiteItemBean> websiteItems;
	Dialog photoSourceDialog;
	/**
	 * The title that is validated and sent; within this file only fillProductData assigns it.
	 */
	String title;
	/** 保存描述内容 */
	private String describeContent;
	/**是否包含视频*/
	private boolean hasVideo = false;
	/**
	 * Empty means no server-side cover; set from the edit response so that an edited post can keep
	 * its cover without uploading again.
	 */
	private String focusImageUrl = "";
	/** 页面返回请求码 */
	public final int REQUEST_DESCRIBE = 800;// 保存描述内容
	public final int REQUEST_PRODUCT_PICTURES = 810;
	public final int REQUEST_LABELS = 820;// 保存标签内容
	public final int REQUEST_WEBSITE = 830;// 保存官网内容
	/** 图片选择、拍照请求码 */
	public final int REQUEST_PICK_COVER = 1001;// 封面
	public final int REQUEST_PICK_PICTURES = 1005;// 图片
	public final int REQUEST_CAPTURE = 1002;// 拍照
	public final int REQUEST_CUT_COVER = 1003;// 封面裁切编辑
	public final int REQUEST_RESERVED = 1004;
	/**
	 * The last three codes are request types for ApiService replies routed to onMessageUpdated,
	 * not activity results.
	 */
	public final int REQUEST_TOKEN = 2001;// 获取七牛token标识
	public final int REQUEST_PUBLISH = 2002;// 提交发布
	public final int REQUEST_EDIT_PRODUCT = 2003;	//编辑、获取发布产品
	/** 产品图 */
	ArrayList<ProductPictureLocal> productPicturesLocal = new ArrayList<ProductPictureLocal>();
	ArrayList<ProductPicture> productPictures = new ArrayList<ProductPicture>();
	/** 封面图 */
	byte[] targetBytes;
	/**
	 * Non-null only after the user picks or crops a new cover; its presence means the cover must
	 * be uploaded before publishing, and onDestroy recycles it.
	 */
	private Bitmap coverBitmap;
	/** 封面图URL */
	private String uploadedCoverUrl;
	public int pickSource;// 区分从封面或从产品图添加图片,1表示从封面,2表示从产品图
	/**
	 * Passed back into the single-select cover picker on its next launch.
	 */
	ArrayList<String> selectedPaths = new ArrayList<String>();	//上次选择的图片路径

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// All setup runs inside initPage: launch extras first, then the scroll view
		// through initScrollView, then initViews. initViews looks up every child inside
		// scrollView, so the scroll view must be built before it runs.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_publish_new);
		initPage();
	}

	/**
	 * Reads the launch extras, then builds the scroll view before initViews, because initViews
	 * finds every control inside scrollView.
	 */
	public void initPage() {
		context = this;
		className = getIntent().getStringExtra("classname");
		publishClassName = getIntent().getStringExtra("publish_classname");
		fromSource = getIntent().getStringExtra("from");
		type = getIntent().getIntExtra("type", 0);
		spId = getIntent().getIntExtra("spid", 0);
		titleBar = new ToolbarHolder(this, this);
		loadingDialog = new OverlayPanel(this);
		if (StringUtils.isNotEmpty(className)) {
			titleBar.setTitle("" + className);
		}
		// Alpha 0 makes the toolbar background fully transparent over the zoom header.
		titleBar.getTitleLayout().getBackground().setAlpha(0);
		titleBar.getRightLayout().setBackgroundColor(getResources().getColor(R.color.primaryRed));
		confirmDialog = new ConfirmDialog(context);
		initScrollView();
		initViews();
	}

	public void initScrollView() {
		childClickableLayout = (ChildClickableRelativeLayout) findViewById(R.id.rl_publish_new);
		scrollView = (PullToZoomScrollViewEx) findViewById(R.id.pull_to_zoom_scroll_view);
		View headView = LayoutInflater.from(this).inflate(R.layout.zoom_head_view_publish_new, null, false);
		View zoomView = LayoutInflater.from(this).inflate(R.layout.zoom_view_publish_new, null, false);
		View contentView = LayoutInflater.from(this).inflate(R.layout.scroll_content_view_publish_new, null, false);
		scrollView.setHeaderView(headView);
		scrollView.setZoomView(zoomView);
		scrollView.setScrollContentView(contentView);
		/** 可滑动的图片 布局params */
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;
		// Header keeps a 16:10 shape, e.g. a 1080-pixel-wide screen gives 1080 / 16 * 10 = 675
		// pixels high.
		LinearLayout.LayoutParams localObject = new LinearLayout.LayoutParams(screenWidth, (int) (screenWidth / 16.0F * 10));
		scrollView.setHeaderLayoutParams(localObject);
		// 620 dp converted to pixels for the current density and handed to the scroll listener as
		// its reference distance.
		int layoutHeight = AppUtils.dpToPx(this, 620);
		Logger.error("one", "mScreenHeight:" + screenHeight);
		Logger.error("one", "layoutHeight:" + layoutHeight);
		scrollView.setSlideYDistanceListener(new PublishHomeScrollListener(this,layoutHeight));
	}

	public void initViews() {
		coverLayout = (RelativeLayout) scrollView.findViewById(R.id.rl_publish_new_no_cover);	//添加封面区
		coverLayout.setOnClickListener(this);
		coverPlaceholderLayout = (RelativeLayout) scrollView.findViewById(R.id.rl_publish_new_cover_placeholder);	//添加封面placeholder
		coverPlaceholderLayout.setOnClickListener(this);
		coverHintText = (TextView) scrollView.findViewById(R.id.tv_publish_new_no_cover);		//封面错误信息
		coverHintText.setVisibility(View.GONE);
		coverImage = (ImageView) scrollView.findViewById(R.id.iv_no_cover_img);		//封面图片
		coverImageContainer = (LinearLayout) scrollView.findViewById(R.id.ll_publish_new_cover);	//封面图片preview
		coverImageContainer.setOnClickListener(this);
		titleLayout = (RelativeLayout) scrollView.findViewById(R.id.rl_publish_new_title);
		titleLayout.setOnClickListener(this);
		titleEdit = (EditText) scrollView.findViewById(R.id.et_publish_new_title);
		describeText = (TextView) scrollView.findViewById(R.id.tv_publish_new_describe);
		describeLayout = (RelativeLayout) scrollView.findViewById(R.id.rl_publish_new_describe);
		describeLayout.setOnClickListener(this);
		pictureSectionLayout = (RelativeLayout) scrollView.findViewById(R.id.rl_product_section);
		pictureSectionDivider = scrollView.findViewById(R.id.view_product_divider);
		pictureCountText = (TextView) scrollView.findViewById(R.id.tv_publish_new_picture);
		pictureLayout = (RelativeLayout) scrollView.findViewById(R.id.rl_publish_new_picture);
		pictureLayout.setOnClickListener(this);
		labelText = (TextView) scrollView.findViewById(R.id.tv_publish_new_label);
		labelLayout = (RelativeLayout) scrollView.findViewById(R.id.rl_publish_new_label);
		labelLayout.setOnClickListener(this);
		websiteText = (TextView) scrollView.findViewById(R.id.tv_publish_new_website);
		websiteLayout = (RelativeLayout) scrollView.findViewById(R.id.rl_publish_new_website);
		websiteLayout.setOnClickListener(this);
		publishButton = (TextView) scrollView.findViewById(R.id.btn_publish_new_publish);
		publishButton.setOnClickListener(this);
		titleEdit.setEllipsize(TextUtils.TruncateAt.END);
		titleErrorView = scrollView.findViewById(R.id.view_publish_new_title_error);
		describeErrorView = scrollView.findViewById(R.id.view_publish_new_describe_error);
		pictureErrorView = scrollView.findViewById(R.id.view_publish_new_picture_error);
		// The watcher receives this activity so it can act on the title state as the text changes.
		titleEdit.addTextChangedListener(new PublishTitleTextWatcher(this));
		// This replaces the onClick listener set on titleLayout earlier, so taps on the title row
		// go to PublishInputFocusListener, not to onClick.
		titleLayout.setOnClickListener(new PublishInputFocusListener(this));
		scrollView.findViewById(R.id.view2).setBackgroundColor(getResources().getColor(
				R.color.primaryWhite));
		scrollView.findViewById(R.id.rl_publish_new_title).setBackgroundColor(getResources()
				.getColor(R.color.uncheckedColor));
		scrollView.findViewById(R.id.view6).setBackgroundColor(getResources().getColor(
				R.color.primaryWhite));
		scrollView.findViewById(R.id.v_label).setBackgroundColor(getResources().getColor(
				R.color.primaryWhite));
		scrollView.findViewById(R.id.v_html).setBackgroundColor(getResources().getColor(
				R.color.primaryWhite));
		describeLayout.setBackgroundColor(getResources().getColor(R.color.uncheckedColor));
		pictureLayout.setBackgroundColor(getResources().getColor(R.color.uncheckedColor));
		labelLayout.setBackgroundColor(getResources().getColor(R.color.uncheckedColor));
		websiteLayout.setBackgroundColor(getResources().getColor(R.color.uncheckedColor));
		// In edit mode the overlay stays up and the form is locked until onMessageUpdated handles
		// the product reply.
		if(type != 0){
			loadingDialog.show();
			childClickableLayout.setChildClickable(false);
			loadEditProduct();
		}
	}
	
	public void loadEditProduct(){
		// The guard stops a second fetch while one is running; the reply comes back through
		// onMessageUpdated as REQUEST_EDIT_PRODUCT.
		if(loadState != PageLoadState.loading){
			loadState = PageLoadState.loading;
			ApiService.getInstance(context).getResponseSingleProduct(handler, spId,REQUEST_EDIT_PRODUCT);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled screens change nothing, so every field keeps its previous value.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
		// The error marker is hidden only when text comes back, but the summary is overwritten
		// even with empty text.
		case 800:	//描述
			if (data != null) {
				describeContent = data.getStringExtra("decribeContent");
				if (StringUtils.isNotEmpty(describeContent)) {
					describeErrorView.setVisibility(View.GONE);
				}
				describeText.setText(describeContent);
				updatePublishButton();
			}
			break;
		// ProductPictureActivity returns the complete list, so this replaces the old one rather
		// than merging; an empty list clears the count text.
		case REQUEST_PRODUCT_PICTURES:	//产品图 添加或删除或修改描述
			productPicturesLocal = (ArrayList<ProductPictureLocal>) data.getSerializableExtra("productpicturelist");
			if(productPicturesLocal.size() > 0){
				pictureErrorView.setVisibility(View.GONE);
				pictureCountText.setText("已上传" + productPicturesLocal.size() + "张图片");
			}else{
				pictureCountText.setText("");
			}
			updatePublishButton();
			break;
		// Tags are joined with a full-width comma and no trailing separator, e.g. "A", "B", "C"
		// gives "A，B，C"; fillProductData splits on the same comma. The publish button state is not
		// touched because labels do not count toward enabling it.
		case REQUEST_LABELS:	//标签 添加或删除
			if (data != null) {
				tagItems = data.getParcelableArrayListExtra("tagList");
				labelsBuffer = new StringBuffer();
				String labelContent = "";
				if(tagItems != null){
					for (int i = 0; i < tagItems.size(); i++) {
						String tagText = tagItems.get(i).tagText;
						if(i == tagItems.size() -1){
							labelsBuffer.append(tagText);
						}else{
							labelsBuffer.append(tagText + "，");
						}
					}
					labelContent = labelsBuffer.toString();
					labelText.setText(labelContent);
				}
			}
			break;
		// The summary shows one URL as it is, several as the first URL followed by "，...", and
		// nothing for an empty or null list.
		case REQUEST_WEBSITE:	//官网链接 添加、编辑
			if(data != null){
				websiteItems = (ArrayList<WebsiteItemBean>) data.getSerializableExtra("websiteList");
				if(websiteItems != null){
					if(websiteItems.size() == 1){
						websiteText.setText(websiteItems.get(0).getWebSiteUrl());
					}else if(websiteItems.size() > 1){
						websiteText.setText(websiteItems.get(0).getWebSiteUrl() + "，...");
					}else if(websiteItems.size() == 0){
						websiteText.setText("");
					}
				}else{
					websiteText.setText("");
				}
			}
			break;
		// The picked paths are kept for the next pickCoverImage call. The cover
		// changes only when non-empty bytes come back.
		case REQUEST_PICK_COVER:{
			selectedPaths = data.getStringArrayListExtra("select_result");//上次选择图片的文件路径
			targetBytes = data.getByteArrayExtra("targetByte");
			if (targetBytes != null && targetBytes.length > 0) {
				coverBitmap = BitmapFactory.decodeByteArray(targetBytes, 0, targetBytes.length);
				coverImage.setImageBitmap(coverBitmap);
				coverPlaceholderLayout.setVisibility(View.GONE);
				coverHintText.setVisibility(View.GONE);
				coverImageContainer.setVisibility(View.VISIBLE);
			}
			updatePublishButton();
			break;
		}
		// Newly picked paths are forwarded to ProductPictureActivity together with the current
		// list; its answer comes back under REQUEST_PRODUCT_PICTURES.
		case REQUEST_PICK_PICTURES:{
			ArrayList<String> selectPaths = new ArrayList<String>();
			selectPaths = data.getStringArrayListExtra("select_result");
			openProductPictures(selectPaths);
			break;
		}
		// The scan broadcast makes the new photo visible to other apps; pickSource then sends the
		// file to cropping for a cover (1) or to the product-picture list (2).
		case REQUEST_CAPTURE:	//拍照
			if(cameraFile != null){
				Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(cameraFile));
				sendBroadcast(intent);
				if (pickSource == 1) {
					openCoverCutOut(cameraFile.getAbsolutePath());
				}else if(pickSource == 2) {
					ArrayList<String> paths = new ArrayList<String>();
					paths.add(cameraFile.getAbsolutePath());
					openProductPictures(paths);
				}
			}
			break;
		// A crop that returns no bytes leaves the current cover and its preview unchanged.
		case REQUEST_CUT_COVER:	//封面 截取
			targetBytes = data.getByteArrayExtra("targetByte");
			if (targetBytes != null && targetBytes.length > 0) {
				coverBitmap = BitmapFactory.decodeByteArray(targetBytes, 0, targetBytes.length);
				coverImage.setImageBitmap(coverBitmap);
				coverPlaceholderLayout.setVisibility(View.GONE);
				coverHintText.setVisibility(View.GONE);	//错误信息隐藏
				coverImageContainer.setVisibility(View.VISIBLE);
			}
			updatePublishButton();
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// These two calls run before the click throttle, so the title is reset even on clicks that
		// are then ignored.
		titleEdit.setSelection(0);	//点击layout时，title置最前显示
		titleEdit.clearFocus();		//title 缺省焦点
		if(!AppUtils.isClickAllowed()){
			return;
		}
		switch (v.getId()) {
		// The toolbar was built with this activity as its listener, so its back icon arrives here
		// and asks for confirmation instead of closing.
		case R.id.left_image:
			back();
			overridePendingTransition(android.R.anim.fade_in, R.anim.right_out_end);
			break;
		case R.id.rl_publish_new_no_cover:
		case R.id.rl_publish_new_cover_placeholder:
		case R.id.ll_publish_new_cover:
			pickSource = 1;
			showCoverDialog();
			break;
		case R.id.rl_publish_new_describe:
			Intent intent = new Intent(context, CreateDescribetionActivity.class);
			intent.putExtra("decribeContent", describeText.getText().toString().trim());
			startActivityForResult(intent, REQUEST_DESCRIBE);
			overridePendingTransition(R.anim.right_in, android.R.anim.fade_out);
			break;
		// With pictures already present the list screen opens directly with no new paths; only an
		// empty list asks for a photo source first.
		case R.id.rl_publish_new_picture:
			if(productPicturesLocal != null && productPicturesLocal.size() > 0){
				openProductPictures(new ArrayList<String>());
			}else{
				pickSource = 2;
				showCoverDialog();
			}
			break;
		case R.id.rl_publish_new_label:
			Intent labelIntent = new Intent(context, CreateLabelActivity.class);
			if(tagItems != null){
				labelIntent.putParcelableArrayListExtra("tagList", tagItems);
			}
			startActivityForResult(labelIntent, REQUEST_LABELS);
			overridePendingTransition(R.anim.right_in, android.R.anim.fade_out);
			break;
		case R.id.rl_publish_new_website:
			Intent websiteIntent = new Intent(context, CreateOfficialWebsiteActivity.class);
			if(websiteItems != null){
				websiteIntent.putExtra("websiteList", websiteItems);
			}
			startActivityForResult(websiteIntent, REQUEST_WEBSITE);
			overridePendingTransition(R.anim.right_in, android.R.anim.fade_out);
			break;
		case R.id.btn_publish_new_publish:
			validateAndPublish();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Checks run in a fixed order and only the first failure is reported: cover, title validity,
	 * blank title, title byte length 4 to 100, description, at least one picture, then a non-blank
	 * description on every picture. Once all pass, loadState becomes loading and stays so until a
	 * reply or the upload callback changes it.
	 */
	public void validateAndPublish() {
		if (loadState != PageLoadState.loading) {
			if (coverBitmap == null && StringUtils.isEmpty(focusImageUrl)) {
				scrollView.scrollTo(0, 0);
				showCoverHintDialog();
				coverHintText.setVisibility(View.VISIBLE);
			} else if (!titleValid) {
				showTitleLengthDialog();
				titleErrorView.setVisibility(View.VISIBLE);
			} else if (StringUtils.isBlank(title)) {
				ToastUtils.showToast(context, getString(R.string.edittext_title_is_empty));
			} else if (AppUtils.getByteLength(title) < 4 || AppUtils.getByteLength(title) > 100) {
				showTitleLengthDialog();
				titleErrorView.setVisibility(View.VISIBLE);
			} else if (StringUtils.isEmpty(describeContent)) {
				showDescribeEmptyDialog();
				describeErrorView.setVisibility(View.VISIBLE);
			} else if (productPicturesLocal == null || productPicturesLocal.size() == 0) {
				showPictureRequiredDialog();
				pictureErrorView.setVisibility(View.VISIBLE);
			} else {
				for (int i = 0; i < productPicturesLocal.size(); i++) {
					ProductPictureLocal pp = productPicturesLocal.get(i);
					String desc = pp.getDescription();
					if (StringUtils.isBlank(desc)) {
						ToastUtils.showToast(context, context.getString(R.string.edittext_title_is_empty));
						return;
					}
				}
				loadState = PageLoadState.loading;
				LoadingDialog.show(context, "正在提交...");
				// Only an edit with an untouched cover skips the upload; e.g. an existing URL with
				// coverBitmap null sends at once, while any new cover goes token, then upload,
				// then onSuccess, then sendPublishRequest.
				if (StringUtils.isNotEmpty(focusImageUrl)) {
					if (coverBitmap == null) {//未编辑封面时直接提交
						sendPublishRequest();
					}else{//编辑封面时先上传七牛
						requestUploadToken();
					}
				}else{//无原封面时需要先上传七牛
					requestUploadToken();
				}
			}
		}
	}
	
	/**
	 * The dialog is kept in photoSourceDialog; its listeners receive this activity.
	 */
	public void showCoverDialog() {
		photoSourceDialog =  new Dialog(context, R.style.select_dialog);
		RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.common_dialog, null);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		View btnLv = layout.findViewById(R.id.dialog_btn_leave_bg);
		LinearLayout cameraLv = (LinearLayout) layout.findViewById(R.id.layout_select_photo_choose);
		TextView textView = (TextView) layout.findViewById(R.id.tv_select_photo_hint);
		params.width = screenWidth;
		photoSourceDialog.setContentView(layout, params);
		photoSourceDialog.show();
		// Only the cover source shows cameraLv; the label reads add or change depending on whether
		// any cover, local or remote, exists.
		if (pickSource == 1) {
			cameraLv.setVisibility(View.VISIBLE);
			if(coverBitmap == null && StringUtils.isEmpty(focusImageUrl)){
				textView.setText("添加封面");
			}else{
				textView.setText("更换封面");
			}
		}else {
			cameraLv.setVisibility(View.GONE);
		}
		layout.findViewById(R.id.btn_dialog_confirm_choose).setOnClickListener(new PublishPopupConfirmListener(this));
		layout.findViewById(R.id.btn_dialog_confirm_choose).getBackground().setAlpha(255);
		layout.findViewById(R.id.btn_dialog_setup_choose).setOnClickListener(new PublishPopupChoiceListener(this));
		layout.findViewById(R.id.btn_dialog_setup_choose).getBackground().setAlpha(255);
		layout.findViewById(R.id.common_dialog_btn_leave).setOnClickListener(new PublishPopupDismissListener(this));
		layout.findViewById(R.id.common_dialog_btn_leave).getBackground().setAlpha(255);
		btnLv.setOnClickListener(new PublishPopupDismissListener2(this));
	}

	/**
	 * Sends the current list together with newly chosen paths; the returned list replaces
	 * productPicturesLocal in onActivityResult.
	 */
	public void openProductPictures(ArrayList<String> selectPaths) {
		Intent intent = new Intent(context, ProductPictureActivity.class);
		intent.putExtra("productpicturelist", productPicturesLocal);
		intent.putStringArrayListExtra("select_result", selectPaths);
		startActivityForResult(intent, REQUEST_PRODUCT_PICTURES);
		overridePendingTransition(R.anim.right_in, android.R.anim.fade_out);
	}
	
	/**
	 * The file is created first and passed as EXTRA_OUTPUT, so the camera writes there and the
	 * REQUEST_CAPTURE branch reads cameraFile afterwards.
	 */
	public void takePhoto() {
		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) { //当应用中含MediaStore.ACTION_IMAGE_CAPTURE
			// Create the File where the photo should go
			cameraFile = null;
			try {
				FileUtils.getInstance(context);
				cameraFile = FileUtils.createImageFile(context);
			} catch (IOException ex) {
				 ex.printStackTrace();
			}
			// Continue only if the File was successfully created
			if (cameraFile != null && cameraFile.exists()) {
				takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(cameraFile));
				startActivityForResult(takePictureIntent, REQUEST_CAPTURE);
			}else{
				ToastUtils.showToast(context, R.string.activity_photo_cutout_opt_failed);
			}
		}else {
			ToastUtils.showToast(context, R.string.android_system_exception);
		}
		// This transition runs whether or not the camera was started.
		overridePendingTransition(R.anim.picker_slide_up, R.anim.picker_hold);
	}
	
	/**
	 * The cover is one cropped picture: the single mode returns the crop's bytes. The previous
	 * selection is passed in, though the single mode opens with none chosen.
	 */
	public void pickCoverImage() {
		ImagePicker imagePicker = ImagePicker.create(context);
		imagePicker.setMultiSelect(false);
		imagePicker.setShowCamera();
		imagePicker.setSelectedPaths(selectedPaths);
		imagePicker.start(this, REQUEST_PICK_COVER);
		overridePendingTransition(R.anim.picker_slide_up, R.anim.picker_hold);
	}
	
	/**
	 * Each call starts with an empty selection and no camera tile, allowing up to 20 images.
	 */
	public void pickPictures() {
		ArrayList<String> selectPaths = new ArrayList<String>();
		ImagePicker imagePicker = ImagePicker.create(context);
		imagePicker.setMultiSelect(true);
		imagePicker.hideCamera();
		imagePicker.setMaxCount(20);
		imagePicker.setSelectedPaths(selectPaths);
		imagePicker.start(this, REQUEST_PICK_PICTURES);
		overridePendingTransition(R.anim.picker_slide_up, R.anim.picker_hold);
	}

	/**
	 * The crop screen returns the cropped bytes under REQUEST_CUT_COVER.
	 */
	public void openCoverCutOut(String filePath) {
		Intent intent = new Intent(context, PhotoCutOutActivity.class);
		intent.putExtra("filepath", filePath);
		startActivityForResult(intent, REQUEST_CUT_COVER);
		overridePendingTransition(R.anim.right_in, android.R.anim.fade_out);
	}

	@Override
	public void onBackPressed() {
		// super is not called, so the back key only opens the exit confirmation and never closes
		// the page by itself.
		back();
		overridePendingTransition(android.R.anim.fade_in, R.anim.right_out_end);
	}
	
	/**
	 * 发送提交请求
	 */
	public void sendPublishRequest() {
		RequestPersonalPublish request = new RequestPersonalPublish();
		// New posts carry category and author; edits carry only spId.
		if(type == 0){
			//======================给request赋值categoryId，categoryParentId，categoryPParentId=======================
			Logger.error("onClick");
			// The defaults -1000, -100 and -10 mark a missing extra.
			int categoryPParentId = getIntent().getIntExtra("categoryPParentId",-1000);
			int categoryParentId = getIntent().getIntExtra("categoryParentId",-100);
			int categoryId = getIntent().getIntExtra("categoryId",-10);

			Logger.error("categoryPParentId:"+categoryPParentId);
			Logger.error("categoryParentId:"+categoryParentId);
			Logger.error("categoryId:"+categoryId);
			// With only the top level chosen, e.g. categoryPParentId 5, the request gets
			// categoryId 5 and both parents 0.
			if(categoryId == -10 && categoryParentId == -100){
				request.setCategoryId(categoryPParentId);

				request.setCategoryParentId(0);
				request.setCategoryPParentId(0);
			}else if(!(categoryPParentId == -1000 || categoryParentId == -100 || categoryId != -10)){
				request.setCategoryId(categoryParentId);
				request.setCategoryParentId(categoryPParentId);
				request.setCategoryPParentId(0);
			}else if(!(categoryPParentId == -1000 || categoryParentId == -100 || categoryId == -10)){
				request.setCategoryId(categoryId);
				request.setCategoryParentId(categoryParentId);
				request.setCategoryPParentId(categoryPParentId);
			}
			request.setAuthorId(UserPrefs.getUserId(context));
		}else{
			request.setSpId(spId);
		}
		if(isVideo != null){
			request.setIsVideo(isVideo);
		}
		// A freshly uploaded cover wins over the URL loaded for editing.
		if (StringUtils.isNotEmpty(uploadedCoverUrl)) {
			request.setFocusImg(uploadedCoverUrl);
		}else{
			request.setFocusImg(focusImageUrl);
		}
		request.setTitle(title);
		request.setDescription(describeContent);
		if(labelsBuffer == null){
			request.setLabels("");
		}else{
			request.setLabels(labelsBuffer.toString());
		}
		
		//将产品图按顺序转换为提交用的ProductPicture
		productPictures.clear();
		for(int i = 0; i < productPicturesLocal.size(); i++){
			ProductPictureLocal pictureLocal = productPicturesLocal.get(i);
			ProductPicture pictureGlobal = new ProductPicture();
			pictureGlobal.setPicIndex(i);
			pictureGlobal.setDescription(pictureLocal.getDescription());
			pictureGlobal.setPicUrl(pictureLocal.getPicUrl());
			pictureGlobal.setHeight(pictureLocal.getHeight());
			pictureGlobal.setWidth(pictureLocal.getWidth());
			productPictures.add(pictureGlobal);
		}
		
		request.setProductPictureList(productPictures);
		// An empty list is substituted so the request never carries a null website list.
		if(websiteItems == null){
			websiteItems = new ArrayList<WebsiteItemBean>();
		}
		request.setWebsiteList(websiteItems);
		
		Logger.error("one", "FocusImg:" + uploadedCoverUrl);
		Logger.error("one", "title:" + title);
		Logger.error("one", "Description:" + describeContent);
		// The analytics events fire on every send attempt, before the server answers.
		MobclickAgent.onEvent(getApplicationContext(), AnalyticsEvents.userPublish);
		Map<String,String> map = new HashMap<String, String>();
		map.put("publish_click", "立即发布");
		MobclickAgent.onEvent(context, AnalyticsEvents.publishButton, map);
		ApiService.getInstance(context).publishSingleProduct(handler, request,REQUEST_PUBLISH);
	}

	/**
	 * 请求七牛上传token
	 */
	public void requestUploadToken() {
		// The token reply is handled in onMessageUpdated under REQUEST_TOKEN, which then starts
		// the cover upload.
		int userId = UserPrefs.getUserId(context);
		String ticket = UserPrefs.getTicket(context);
		RequestIdAndTicket request = new RequestIdAndTicket();
		request.setTicket(ticket);
		request.setUserId(userId);
		ApiService.getInstance(context).getToken(handler, request, REQUEST_TOKEN);
	}

		
	@Override
	public void onMessageUpdated(Message msg) {
		super.onMessageUpdated(msg);
		// The overlay is hidden for every reply type, before any branching.
		loadingDialog.hide();
		RequestHolder holder = (RequestHolder) msg.obj;
		int requestType = holder.requestType;
		Gson gson  = new Gson();
		switch (requestType) {
		case REQUEST_TOKEN://获取七牛token
			ResponseToken response = gson.fromJson(holder.response, ResponseToken.class);
			Logger.debug("one", "get token success");
			// The uploader gets this activity, which implements UploadListener; the blocking
			// LoadingDialog stays up until the publish reply or onError dismisses it.
			if (response.getStatus() == 0) {
				String token = response.getToken();
				QiniuUploader.getInstance(this);
				QiniuUploader.uploadBitmap(coverBitmap, token);
			} else {
				ToastUtils.showToast(context, response.getMessage());
				loadState = PageLoadState.loadingFailed;
				Logger.error("error:" + response.getMessage());
				LoadingDialog.dismiss();
			}
			break;
		case REQUEST_PUBLISH:
			ResponseEmpty responseEmpty = gson.fromJson(holder.response, ResponseEmpty.class);
			// On success the caller gets RESULT_OK, the success page receives the class path,
			// source and type, and this page finishes.
			if(responseEmpty.getStatus() == 0){
				setResult(RESULT_OK);
				Logger.error("successsuccess:" + responseEmpty.getMessage());
				loadState = PageLoadState.loadingSuccess;
				LoadingDialog.dismiss();
				Map<String,String> map = new HashMap<String, String>();
				map.put("publish_click", "发布成功");
				MobclickAgent.onEvent(context, AnalyticsEvents.publishButton, map);
				Intent intent = new Intent(context, PublishSuccessActivity.class);	//跳转至发布成功页面
				intent.putExtra("publish_classname", "" + publishClassName);
				intent.putExtra("from",fromSource);
				intent.putExtra("type",type);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.right_in, android.R.anim.fade_out);
			}else{
				ToastUtils.showToast(context, responseEmpty.getMessage());
				loadState = PageLoadState.loadingFailed;
				Map<String,String> map = new HashMap<String, String>();
				map.put("publish_click", "发布失败");
				MobclickAgent.onEvent(context, AnalyticsEvents.publishButton, map);
				Logger.error("error:" + responseEmpty.getMessage());
				LoadingDialog.dismiss();
			}
			break;
		case REQUEST_EDIT_PRODUCT:	//编辑页面回显
			ResponseGetEditProduct responseFirst = gson.fromJson(holder.response, ResponseGetEditProduct.class);
			if(responseFirst.getStatus() == 0){
				Logger.error("successsuccess:" + responseFirst.getMessage());
				loadState = PageLoadState.loadingSuccess;
				// Children are unlocked only on success; a failed fetch leaves the form locked.
				childClickableLayout.setChildClickable(true);
				if(responseFirst.getIsVideo() != null){
					isVideo = responseFirst.getIsVideo();
				}
				fillProductData(responseFirst);
			}else{
				ToastUtils.showToast(context, responseFirst.getMessage());
				loadState = PageLoadState.loadingFailed;
			}
			break;
		default:
			break;
		}
	}
	
	public void fillProductData(ResponseGetEditProduct responseDetail) {
		// The category levels are joined with "-", e.g. parents "A" and "B" with name "C" give
		// "A-B-C".
		StringBuffer classNameBuffer = new StringBuffer("");
		if(StringUtils.isNotEmpty(responseDetail.getCategoryPParentName())){
			classNameBuffer.append(responseDetail.getCategoryPParentName());
			classNameBuffer.append("-");
		}
		if(StringUtils.isNotEmpty(responseDetail.getCategoryParentName())){
			classNameBuffer.append(responseDetail.getCategoryParentName());
			classNameBuffer.append("-");
		}
		if(StringUtils.isNotEmpty(responseDetail.getCategoryName())){
			titleBar.setTitle(responseDetail.getCategoryName());
			classNameBuffer.append(responseDetail.getCategoryName());
		}
		publishClassName = classNameBuffer.toString();
		
		
		// Only the remote URL is kept, and coverBitmap stays null, so publishing without a new
		// cover reuses this URL and skips the upload.
		if (StringUtils.isNotEmpty(responseDetail.getFocusImg())) {
			focusImageUrl = responseDetail.getFocusImg();
			Glide.with(getApplicationContext()).load(focusImageUrl).error(R.mipmap.default_photo_image).dontAnimate()
					.placeholder(R.mipmap.default_photo_image).into(coverImage);
			coverPlaceholderLayout.setVisibility(View.GONE);
			coverHintText.setVisibility(View.GONE);
			coverImageContainer.setVisibility(View.VISIBLE);
		}
		
		if(StringUtils.isNotEmpty(responseDetail.getTitle())){
			title = responseDetail.getTitle();
			titleEdit.setText(title);
		}
		if (StringUtils.isNotEmpty(responseDetail.getDescribe())) {
			describeContent = responseDetail.getDescribe();
			if (StringUtils.isNotEmpty(describeContent)) {
				describeErrorView.setVisibility(View.GONE);
			}
			describeText.setText(describeContent);
		}
		// Entries with a video URL are not added to the editable list; they only set hasVideo,
		// which reveals the picture section below.
		productPicturesLocal = new ArrayList<ProductPictureLocal>();	//响应中只有globalProduct，没有localProduct，因此需要转换
		List<ProductPicture> pictureList = responseDetail.getProductDetailList();
		for (int i = 0; i < pictureList.size(); i++) {	//图片列表回显
			String videoUrl = pictureList.get(i).getVideoUrl();
			if(StringUtils.isNotEmpty(videoUrl)){	//有视频
				hasVideo = true;
			}else{
				ProductPictureLocal pictureLocal = new ProductPictureLocal();
				pictureLocal.setIsUploadFailed(false);
				pictureLocal.setPicUrl(pictureList.get(i).getPicUrl());
				pictureLocal.setDescription(pictureList.get(i).getDescribe());
				pictureLocal.setHeight(pictureList.get(i).getHeight());
				pictureLocal.setWidth(pictureList.get(i).getWidth());
				productPicturesLocal.add(pictureLocal);
			}
		}
		if(productPicturesLocal.size() > 0){
			pictureErrorView.setVisibility(View.GONE);
			pictureCountText.setText("已上传" + productPicturesLocal.size() + "张图片");
		}else{
			pictureCountText.setText("");
		}
		if(hasVideo){
			pictureSectionLayout.setVisibility(View.VISIBLE);
			pictureSectionDivider.setVisibility(View.VISIBLE);
		}
		
		//Labels（String）转换为TagItem
		if (StringUtils.isNotEmpty(responseDetail.getLabels())) {
			labelsBuffer = new StringBuffer();
			labelsBuffer.append(responseDetail.getLabels());
			labelText.setText(labelsBuffer.toString());
			
			tagItems = new ArrayList<TagItem>();
			String labels = responseDetail.getLabels();	//响应中只有string，没有TagItem，因此需要转换
			String[] temp = labels.split("，");
			for (int k = 0; k < temp.length; k++) {
				TagItem item = new TagItem();
				item.tagText = temp[k];
				tagItems.add(item);
			}
		}
		
		websiteItems = (ArrayList<WebsiteItemBean>) responseDetail.getProductOfficalWebsiteList();
		if(websiteItems != null){
			if(websiteItems.size() == 1){
				websiteText.setText(websiteItems.get(0).getWebSiteUrl());
			}else if(websiteItems.size() > 1){
				websiteText.setText(websiteItems.get(0).getWebSiteUrl() + "，...");
			}else if(websiteItems.size() == 0){
				websiteText.setText("");
			}
		}else{
			websiteText.setText("");
		}
		// Called last so that the button reflects every prefilled value.
		updatePublishButton();
	}
	
	@Override
	public void onLoadingFailed(Message msg) {
		// Both the page overlay and the blocking submit dialog are closed; loadState is not
		// changed here.
		super.onLoadingFailed(msg);
		loadingDialog.hide();
		LoadingDialog.dismiss();
	}

	@Override
	public void onNetworkError(Message msg) {
		super.onNetworkError(msg);
		loadingDialog.hide();
		LoadingDialog.dismiss();
	}

	/**
	 * Upload callback: stores the cover URL, then sends the publish request that uses it.
	 */
	@Override
	public void onSuccess(String url) {
		uploadedCoverUrl = url;
		Logger.error("one", "url:" + url);
		sendPublishRequest();
	}

	@Override
	public void onError(String reason) {
		// Resets loadState to failed so that the user can press publish again.
		Map<String,String> map = new HashMap<String, String>();
		map.put("publish_click", "发布失败");
		MobclickAgent.onEvent(context, AnalyticsEvents.publishButton, map);
		LoadingDialog.dismiss();
		loadState = PageLoadState.loadingFailed;
		ToastUtils.showToast(context, "发布失败");
	}

	@Override
	public void onProgress(double percent) {
	}
	
	/**
	 * 有任一内容时才允许点击发布
	 */
	public void updatePublishButton() {
		if (StringUtils.isNotEmpty(focusImageUrl) || coverBitmap != null || titleValid ||
				StringUtils.isNotEmpty(describeContent) || (productPicturesLocal != null && productPicturesLocal.size() > 0)) {
			publishButton.setEnabled(true);
		}else{
			publishButton.setEnabled(false);
		}
	}

	/**
	 * PublishExitCallback handles the user's answer.
	 */
	public void back() {
		confirmDialog.setContent("提示", "您确定要退出发布吗？", "确定", "再想想");
		confirmDialog.show();
		confirmDialog.setListener(new PublishExitCallback(this));
		hideKeyboard();
	}
	
	public void showCoverHintDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("封面图会让您发布的内容更有吸引力，请添加一张!");
		builder.setPositiveButton("确定", new PublishCancelDialogListener(this));
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Shared by both title failures in validateAndPublish: an invalid title and a byte length
	 * outside 4 to 100.
	 */
	public void showTitleLengthDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("标题为2-50个字!");
		builder.setPositiveButton("确定", new PublishDialogDismissListener(this));
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	public void showDescribeEmptyDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("描述信息不能为空!");
		builder.setPositiveButton("确定", new PublishDialogDismissListener2(this));
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	public void showPictureRequiredDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("请至少添加一张图片!");
		builder.setPositiveButton("确定", new PublishDialogDismissListener3(this));
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	public void hideKeyboard() {
		// peekDecorView can return null before the window exists, in which case nothing is hidden.
		final View v = getWindow().peekDecorView();
		if (null != v) {
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Recycles the cover bitmap, which is safe here because the page's views are being
		// destroyed.
		if (coverBitmap != null) {
			coverBitmap.recycle();
			coverBitmap = null;
		}
		System.gc();
	}

}
