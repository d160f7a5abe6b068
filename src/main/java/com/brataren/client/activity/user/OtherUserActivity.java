/*
 * Shows another user's profile page with one of three lists (publish items, products or answers)
 * in a single RecyclerView, picked by the style extra. initUi gives that list its layout manager
 * and adapter and sends the first page request. handleData then parses each reply by request type,
 * appends the page, refreshes the user header through bindUserInfo and advances pageOffset.
 * loadState is shared by every request method and blocks a new request while one is loading.
 * Gender reaches the avatar through a posted message that comes back into updateAvatar. Detail
 * screens return result codes that either remove an item locally or reload the list.
 */
package com.brataren.client.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brataren.bean.PublishItem;
import com.brataren.bean.TopicProduct;
import com.brataren.bean.User;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.client.activity.AnswerDetailActivity;
import com.brataren.client.activity.BaseActivity;
import com.brataren.client.activity.BlueprintDetailActivity;
import com.brataren.client.activity.LoadState;
import com.brataren.client.adapter.ProductGridAdapter;
import com.brataren.client.adapter.PublishAdapter2;
import com.brataren.client.adapter.TopicProductAdapter2;
import com.brataren.client.listener.IndexListener;
import com.brataren.client.listener.ItemSelectListener;
import com.brataren.model.http.request.RequestSizeQuery;
import com.brataren.model.http.response.ResponseEmpty;
import com.brataren.model.http.response.ResponseTaHome;
import com.brataren.model.http.response.ResponseUserPublish;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.AppUtils;
import com.brataren.util.NetworkUtil;
import com.brataren.util.OverlayPanel;
import com.brataren.util.ToastUtils;
import com.brataren.widget.CircleImage;
import com.brataren.widget.CustomTitleTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The three adapters get this activity as their listener, so taps call back into onSupportClick,
 * onBlueprintClick and onItemChanged with the tapped position.
 */
public class OtherUserActivity extends BaseActivity implements
		ItemSelectListener, IndexListener {

	// commonly used
	Context context;
	OverlayPanel loadingOverlay;
	private RecyclerView recyclerView;
	PublishAdapter2 publishAdapter;
	private ProductGridAdapter productAdapter;
	private TopicProductAdapter2 answerAdapter;
	GridLayoutManager gridLayoutManager;
	StaggeredGridLayoutManager staggeredLayoutManager;
	LinearLayoutManager linearLayoutManager;

	// views
	LinearLayout rootLayout;
	ImageView backButton;
	ImageView genderIcon;
	CircleImage avatarView;
	CustomTitleTextView nicknameView;
	TextView signatureView;

	LinearLayout publishLayout;
	LinearLayout productLayout;
	LinearLayout answerLayout;
	TextView publishCountView;
	TextView pictureCountView;
	TextView answerCountView;
	View publishTab;
	View productTab;
	View answerTab;

	RelativeLayout emptyLayout;
	TextView emptyText;
	ImageView emptyImage;

	// request code
	public final int blueprintRequestCode = 1007;
	/**
	 * Request code for AnswerDetailActivity; onActivityResult tells it apart from
	 * blueprintRequestCode 1007.
	 */
	public final int answerRequestCode = 1008;

	// main data
	private int myPublishCount = 0;
	private int taPictureCount = 0;
	private int taAnswerCount = 0;
	/**
	 * Replaced by each successful list response; bindUserInfo reads it, so a response must have
	 * set it before the header is bound.
	 */
	private User targetUser = null;

	// page data
	private int pageOffset = 0;
	/**
	 * Sent as the size of every page request; a reply with fewer items than this marks the list as
	 * reachEnd.
	 */
	private int pageSize = 20;
	private List<PublishItem> publishItems = new ArrayList<PublishItem>();// 发布列表数据
	private List<TopicProduct> productItems = new ArrayList<TopicProduct>();// 作品列表数据
	private List<TopicProduct> answerItems = new ArrayList<TopicProduct>();// 回答列表数据

	/**
	 * Id of the profile owner from the id extra, 0 when the extra is missing, sent unchanged in
	 * every request.
	 */
	public int userId;
	int style; // 主页的tab位置 ;
	private String headPicture = "";// 头像路径
	/**
	 * Set by onSupportClick and read when the like reply of type 103 arrives, to find the product
	 * whose like count is raised.
	 */
	private int clickedPosition;// 点击了第几项
	int itemSpacing;
	/**
	 * onActivityResult treats this as one more than the matching list index.
	 */
	private int adapterPosition = 0;// 请求跳转阅读时的position

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initUi, because findViewById returns views only from the
		// content view.
		setContentView(R.layout.activity_other_user);

		context = this;

		// Must run before initUi, which switches on style to choose the list.
		readIntentExtras();
		initUi();

	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		// A missing style extra falls back to 1, the publish list.
		userId = intent.getIntExtra("id", 0);
		style = intent.getIntExtra("style", 1);
	}

	private void initUi() {
		loadingOverlay = new OverlayPanel(this);
		rootLayout = (LinearLayout) findViewById(R.id.activity_root_layout);
		itemSpacing = context.getResources().getDimensionPixelSize(
				R.dimen.item_grid_spacing);

		findViews();

		// recyclerView must be found before the switch, since each setup method configures it; a
		// style outside 1 to 3 leaves it with no adapter and sends no request.
		recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

		// 1: 发布, 2: 作品, 3: 回答
		switch (style) {
		case 1:
			setupPublishList();
			requestPublishList();
			break;
		case 2:
			setupProductList();
			requestProductList();
			break;
		case 3:
			setupAnswerList();
			requestAnswerList();
		}

	}

	/**
	 * Resets paging and binds an empty publish list to a two-column grid; the loading overlay
	 * stays up until handleData or an error handler dismisses it.
	 */
	public void setupPublishList() {
		loadingOverlay.show();

		emptyText.setText(R.string.empty_publish_hint);
		emptyImage.setImageResource(R.mipmap.empty_publish_image);
		emptyLayout.setVisibility(View.GONE);
		publishAdapter = null;
		// Paging restarts from offset 0 with an empty list, so the first reply fills the list from
		// scratch.
		pageOffset = 0;
		publishItems.clear();

		recyclerView.setPadding(0, 0, 0, 0);
		gridLayoutManager = new GridLayoutManager(context, 2);
		recyclerView.setLayoutManager(gridLayoutManager);
		recyclerView.setHasFixedSize(true);

		publishAdapter = new PublishAdapter2(context, publishItems, this);// 发布adapter
		recyclerView.setAdapter(publishAdapter);

		recyclerView.addOnScrollListener(new OtherUserScrollListener(this));
		gridLayoutManager.setSpanSizeLookup(new OtherUserSpanSizeLookup(this));

	}

	/**
	 * Binds products to a two-column staggered grid with 7.5dp side padding and 15dp top padding,
	 * converted to pixels by AppUtils.dpToPx.
	 */
	public void setupProductList() {
		loadingOverlay.show();

		emptyText.setText(R.string.empty_anthority_works);
		emptyImage.setImageResource(R.mipmap.empty_works_image);
		emptyLayout.setVisibility(View.GONE);
		productAdapter = null;
		pageOffset = 0;
		productItems.clear();

		staggeredLayoutManager = new StaggeredGridLayoutManager(2,
				StaggeredGridLayoutManager.VERTICAL);
		staggeredLayoutManager
				.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
		recyclerView.setLayoutManager(staggeredLayoutManager);
		int left = AppUtils.dpToPx(context, 7.5f);// 左右内边距
		int top = AppUtils.dpToPx(context, 15);// 上内边距
		recyclerView.setPadding(left, top, left, 0);

		productAdapter = new ProductGridAdapter(context, productItems, this);// 作品adapter
		recyclerView.setAdapter(productAdapter);

		recyclerView.addOnScrollListener(new OtherUserPagerScrollListener(this));

	}

	/**
	 * Binds answers to a single-column vertical list with no padding, after resetting paging the
	 * same way as the other setup methods.
	 */
	public void setupAnswerList() {
		loadingOverlay.show();

		emptyText.setText(R.string.empty_answer_list_hint);
		emptyImage.setImageResource(R.mipmap.empty_answer_list_image);
		emptyLayout.setVisibility(View.GONE);
		answerAdapter = null;
		pageOffset = 0;
		answerItems.clear();

		recyclerView.setPadding(0, 0, 0, 0);
		linearLayoutManager = new LinearLayoutManager(context);
		recyclerView.setLayoutManager(linearLayoutManager);

		answerAdapter = new TopicProductAdapter2(context, answerItems, this);// 回答数adapter
		recyclerView.setAdapter(answerAdapter);

		recyclerView.addOnScrollListener(new OtherUserFooterScrollListener(this));

	}

	/**
	 * Also wires the tab and header click listeners; it runs before the setup methods because they
	 * use emptyText, emptyImage and emptyLayout.
	 */
	public void findViews() {
		genderIcon = (ImageView) findViewById(R.id.gender_icon);
		avatarView = (CircleImage) findViewById(R.id.avatar_image);
		nicknameView = (CustomTitleTextView) findViewById(R.id.nick_name_view);
		backButton = (ImageView) findViewById(R.id.back_button);
		signatureView = (TextView) findViewById(R.id.signature_view);

		publishLayout = (LinearLayout) findViewById(R.id.pictures_layout);
		productLayout = (LinearLayout) findViewById(R.id.next_result_layout);
		answerLayout = (LinearLayout) findViewById(R.id.answers_layout);
		publishCountView = (TextView) findViewById(R.id.publish_count);
		pictureCountView = (TextView) findViewById(R.id.picture_count);
		answerCountView = (TextView) findViewById(R.id.answer_count);
		publishTab = findViewById(R.id.publish_tab);
		productTab = findViewById(R.id.product_tab);
		answerTab = findViewById(R.id.answer_tab);

		emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
		emptyText = (TextView) findViewById(R.id.empty_text);
		emptyImage = (ImageView) findViewById(R.id.empty_image);

		publishLayout.setOnClickListener(new OtherUserTab1ClickListener(this));
		productLayout.setOnClickListener(new OtherUserTab2ClickListener(this));
		answerLayout.setOnClickListener(new OtherUserTab3ClickListener(this));
		genderIcon.setOnClickListener(new OtherUserCloseClickListener(this));

		signatureView.setOnClickListener(new OtherUserTagClickListener(this));

	}

	/**
	 * 请求发布列表
	 */
	public void requestPublishList() {
		// Sends nothing while a request is loading. Otherwise it asks for pageSize items from
		// pageOffset, sends the viewer's own id from UserPrefs as the owner user id, and tags the
		// reply with type 1001 for handleData.
		if (loadState != LoadState.loading) {
			RequestSizeQuery request = new RequestSizeQuery();
			request.setUserId(userId);
			request.setStart(pageOffset);
			request.setSize(pageSize);
			request.setOwnerUserId(UserPrefs.getUserId(this));
			ApiService.getInstance(this).getMyPublish(messageHandler, request,
					1001);

			loadState = LoadState.loading;
		}
	}

	/**
	 * 请求作品数据
	 */
	protected void requestProductList() {
		// Products and answers use the same getTaHome call; answers pass 4 instead of 3 and tag
		// the reply 1003 instead of 1002, and both replies are parsed as ResponseTaHome.
		if (loadState != LoadState.loading) {
			ApiService.getInstance(context).getTaHome(messageHandler, userId,
					pageOffset, pageSize, 3, 1002);

			loadState = LoadState.loading;
		}
	}

	/**
	 * 请求回答数据
	 */
	protected void requestAnswerList() {
		if (loadState != LoadState.loading) {
			ApiService.getInstance(context).getTaHome(messageHandler, userId,
					pageOffset, pageSize, 4, 1003);
			loadState = LoadState.loading;
		}
	}

	/**
	 * Dispatches on the request type stored in RequestHolder. Each list reply appends to its list,
	 * updates the counts and header, shows or hides the empty layout and advances pageOffset by
	 * the items received. With pageSize 20, a first page of 20 gives offset 20 and loadingSuccess;
	 * a next page of 7 gives offset 27 and reachEnd.
	 */
	@Override
	public void handleData(Message msg) {
		super.handleData(msg);
		RequestHolder requestHolder = (RequestHolder) msg.obj;
		// The overlay is dismissed for every reply type, including the like reply.
		loadingOverlay.dismiss();

		int type = requestHolder.requestType;
		Gson gson = new Gson();
		switch (type) {

		case 1002:
			ResponseTaHome taHomeResponse = gson.fromJson(
					requestHolder.response, ResponseTaHome.class);

			if (taHomeResponse.getStatus() == 0) {
				// Starting from an empty list means a null product list counts as zero items,
				// which sets reachEnd below.
				List<TopicProduct> taHome = new ArrayList<TopicProduct>();
				if (taHomeResponse.getProductList() != null) {
					taHome = taHomeResponse.getProductList();
					productItems.addAll(taHome);
				}
				targetUser = taHomeResponse.getUser();
				myPublishCount = taHomeResponse.getMyPublishCount();
				taPictureCount = taHomeResponse.getTaPictureCount();
				taAnswerCount = taHomeResponse.getTaAnswerCount();

				bindUserInfo();

				// Emptiness is judged on the whole accumulated list, not just this page.
				if (productItems != null && productItems.size() != 0) {
					emptyLayout.setVisibility(View.GONE);// 隐藏空布局
				} else {
					emptyLayout.setVisibility(View.VISIBLE);// 显示空布局
				}

				// The adapter normally already exists from setupProductList; it is created here
				// only when it is null.
				if (productAdapter == null) {
					productAdapter = new ProductGridAdapter(context,
							productItems, this);
					recyclerView.setAdapter(productAdapter);
				} else {
					productAdapter.notifyDataSetChanged();
				}

				pageOffset += taHome.size();

				if (taHome.size() < pageSize) {
					loadState = LoadState.reachEnd;
				} else {
					loadState = LoadState.loadingSuccess;
				}

			} else {
				ToastUtils.showToast(context, taHomeResponse.getMessage());
				loadState = LoadState.loadingFailed;
			}

			break;

		case 1003:
			ResponseTaHome taAnswerResponse = gson.fromJson(
					requestHolder.response, ResponseTaHome.class);
			List<TopicProduct> answerList = new ArrayList<TopicProduct>();

			if (taAnswerResponse.getStatus() == 0) {

				if (taAnswerResponse.getProductList() != null) {
					answerList = taAnswerResponse.getProductList();
					answerItems.addAll(answerList);
				}

				targetUser = taAnswerResponse.getUser();
				myPublishCount = taAnswerResponse.getMyPublishCount();
				taPictureCount = taAnswerResponse.getTaPictureCount();
				taAnswerCount = taAnswerResponse.getTaAnswerCount();

				bindUserInfo();

				if (answerItems != null && answerItems.size() != 0) {
					emptyLayout.setVisibility(View.GONE);// 隐藏空布局
				} else {
					emptyLayout.setVisibility(View.VISIBLE);// 显示空布局
				}

				if (answerAdapter == null) {
					answerAdapter = new TopicProductAdapter2(context,
							answerItems, this);
					recyclerView.setAdapter(answerAdapter);
				} else {
					answerAdapter.notifyDataSetChanged();
				}

				pageOffset += answerList.size();
				if (answerList.size() < pageSize) {
					loadState = LoadState.reachEnd;
				} else {
					loadState = LoadState.loadingSuccess;
				}

			} else {
				ToastUtils.showToast(context, taAnswerResponse.getMessage());
				loadState = LoadState.loadingFailed;
			}

			break;

		case 103:
			ResponseEmpty addProductSupport = gson.fromJson(
					requestHolder.response, ResponseEmpty.class);

			if (addProductSupport.getStatus() == 0) {
				// The like count is raised locally on success instead of reloading.
				// clickedPosition comes from onSupportClick.
				int p = productItems.get(clickedPosition).getLikeCount();

				p++;
				productItems.get(clickedPosition).setLikeCount(p);
				productItems.get(clickedPosition).setIsSupport(1);
				productAdapter.notifyDataSetChanged();
			}

			// Whatever the status, loadState becomes reachEnd after a like reply, and the server
			// message is shown as a toast in both cases.
			loadState = LoadState.reachEnd;

			ToastUtils.showToast(context, addProductSupport.getMessage());

			break;

		case 1001:

			ResponseUserPublish publishResponseBean = gson.fromJson(
					requestHolder.response, ResponseUserPublish.class);

			if (publishResponseBean.getStatus() == 0) {

				// A null publish list is treated as an empty page, so paging stops.
				List<PublishItem> newItems = new ArrayList<PublishItem>();
				if (publishResponseBean.getPublishList() != null) {
					newItems = publishResponseBean.getPublishList();
					publishItems.addAll(newItems);

				}

				targetUser = publishResponseBean.getUser();
				myPublishCount = publishResponseBean.getMyPublishCount();
				taPictureCount = publishResponseBean.getTaPictureCount();
				taAnswerCount = publishResponseBean.getTaAnswerCount();

				bindUserInfo();

				if (publishItems != null && publishItems.size() != 0) {
					emptyLayout.setVisibility(View.GONE);// 隐藏空布局
				} else {
					emptyLayout.setVisibility(View.VISIBLE);// 显示空布局
				}

				if (publishAdapter == null) {
					publishAdapter = new PublishAdapter2(context,
							publishItems, this);// 发布adapter
					recyclerView.setAdapter(publishAdapter);
				} else {

					publishAdapter.notifyDataSetChanged();
				}

				pageOffset += newItems.size();
				if (newItems.size() < pageSize) {
					loadState = LoadState.reachEnd;
				} else {
					loadState = LoadState.loadingSuccess;
				}
			} else {
				ToastUtils.showToast(OtherUserActivity.this,
						publishResponseBean.getMessage());
				loadState = LoadState.loadingSuccess;
			}

		}

	}

	/**
	 * Any server error also hides the loading overlay.
	 */
	@Override
	public void handleServerError(Message msg) {
		super.handleServerError(msg);
		loadingOverlay.dismiss();
		// BaseActivityHandler hands what 4 (the gender message) to this method, and also a network
		// error (2) by falling through; only 4 is a gender.
		if (msg.what == 4) {
			handleUiMessage(msg);
		}
	}

	@Override
	public void handleNetworkError(Message msg) {
		super.handleNetworkError(msg);
		loadingOverlay.dismiss();
	}

	@Override
	public void onBackPressed() {
		finishWithAnimation();
	}

	/**
	 * overridePendingTransition right after finish sets this exit animation: the screen beneath
	 * fades in while this one uses R.anim.stay.
	 */
	public void finishWithAnimation() {
		finish();
		overridePendingTransition(android.R.anim.fade_in, R.anim.stay);
	}

	/**
	 * Shows the intro text in a dialog titled with a fixed string.
	 */
	public void showIntroDialog(String intro) {
		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
		// 弹出窗体设置标题
		builder.setTitle("个人简介");
		builder.setMessage(intro).setCancelable(false);
		android.support.v7.app.AlertDialog dialog = builder.create();
		// This call comes after setCancelable(false), and on the Android Dialog it turns
		// cancelable back on, so both the back key and outside touches dismiss the dialog.
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * Stores the position first, because the like reply needs it later. It sends a like request of
	 * type 103 with the user's ticket and the product's sourceId, unless a request is loading.
	 */
	@Override
	public void onSupportClick(int position) {// 添加支持
		clickedPosition = position;
		int sourceId = productItems.get(position).getSourceId();
		if (loadState != LoadState.loading) {
			ApiService.getInstance(context).addProductSupport(messageHandler,
					UserPrefs.getTicket(context), sourceId, 103);
			loadState = LoadState.loading;
		}

	}

	/**
	 * 绑定用户个人信息
	 */
	public void bindUserInfo() {

		// headPicture is stored before the gender message is posted, because updateAvatar loads
		// that path only when the message is handled.
		headPicture = targetUser.getHeadPicture();
		nicknameView.setText(targetUser.getNickName());
		signatureView.setText(targetUser.getSignature());
		sendSexMessage(targetUser.getSex());

		// The counts come from the last response; the empty-string prefix turns each int into
		// text.
		publishCountView.setText("" + myPublishCount);
		pictureCountView.setText("" + taPictureCount);
		answerCountView.setText("" + taAnswerCount);
		// Each bind replaces the signature click listener set in findViews with an
		// OtherUserTabClickListener.
		signatureView.setOnClickListener(new OtherUserTabClickListener(this));
		updateTabs();
	}

	/**
	 * 发送性别信息
	 */
	public void sendSexMessage(int sex) {
		// Message.obtain takes a message from the pool. what 4 is the value handleServerError
		// checks, and arg1 carries the sex to handleUiMessage.
		Message message = Message.obtain();
		message.what = 4;
		message.arg1 = sex;
		messageHandler.sendMessage(message);
	}

	public void handleUiMessage(Message msg) {
		int gender = msg.arg1;
		updateAvatar(gender);
	}

	/**
	 * 更新头像
	 */
	public void updateAvatar(int gender) {
		// Sex 0 picks the male icon and default avatar; any other value picks the female ones. The
		// default image is shown while loading and when headPicture fails. Glide is given the
		// application context, so the load is tied to the application's lifetime rather than this
		// activity.
		if (gender == 0) {
			backButton.setImageResource(R.mipmap.icon_male);
			Glide
					.with(getApplicationContext()).load(headPicture)
					.error(R.mipmap.male_default).placeholder(R.mipmap.male_default)
					.dontAnimate().into(avatarView);
		} else {
			backButton.setImageResource(R.mipmap.icon_female);
			Glide
					.with(getApplicationContext()).load(headPicture)
					.error(R.mipmap.female_default).placeholder(R.mipmap.female_default)
					.dontAnimate().into(avatarView);
		}
	}

	/**
	 * Shows the indicator of the current tab only. INVISIBLE keeps the other indicators' space,
	 * and a style outside 1 to 3 leaves them unchanged.
	 */
	public void updateTabs() {
		switch (style) {
		case 1:
			publishTab.setVisibility(View.VISIBLE);
			productTab.setVisibility(View.INVISIBLE);
			answerTab.setVisibility(View.INVISIBLE);
			break;
		case 2:

			publishTab.setVisibility(View.INVISIBLE);
			productTab.setVisibility(View.VISIBLE);
			answerTab.setVisibility(View.INVISIBLE);

			break;

		case 3:

			publishTab.setVisibility(View.INVISIBLE);
			productTab.setVisibility(View.INVISIBLE);
			answerTab.setVisibility(View.VISIBLE);

			break;

		}
	}

	/**
	 * Handles the detail screens' results: 22 removes the opened item locally and 11 reloads that
	 * list from the first page.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode 22: 已删除, 11: 需要重新加载
		switch (requestCode) {
		case blueprintRequestCode:
			if (resultCode == 22) {
				// Removes list index adapterPosition minus 1. With 5 items and adapterPosition 3,
				// index 2 goes and 4 remain; position 3 is reported removed, and positions 3 and 4
				// are rebound (count 4 + 1 - 3 = 2).
				productItems.remove(adapterPosition - 1);
				// When the last item is gone, the whole adapter is refreshed and the empty layout
				// is shown.
				if (productItems == null || productItems.size() == 0) {
					productAdapter.notifyDataSetChanged();
					emptyLayout.setVisibility(View.VISIBLE);
				} else {
					emptyLayout.setVisibility(View.GONE);// 隐藏空布局
					productAdapter.notifyItemRemoved(adapterPosition);
					// A range rebind follows only when the removed item was not at the end.
					if (adapterPosition != productItems.size()) {
						productAdapter.notifyItemRangeChanged(adapterPosition,
								productItems.size() + 1 - adapterPosition);
					}
				}

			} else if (resultCode == 11) {
				// Reloads only with a network connection and no load in progress; the cleared list
				// and offset 0 make requestProductList fetch the first page again.
				if (NetworkUtil.isNetworkAvailable(context)) {
					if (loadState != LoadState.loading) {// 如果正在加载,则不再重新加载
						loadingOverlay.show();
						pageOffset = 0;
						productItems.clear();
						requestProductList();
					}
				} else {
					ToastUtils.showToast(context, R.string.network_error);
				}
			}
			break;

		case answerRequestCode:
			if (resultCode == 22) {
				answerItems.remove(adapterPosition - 1);
				// Deleting an answer also lowers the answer count in the header.
				taAnswerCount--;
				answerCountView.setText("" + taAnswerCount);

				if (answerItems == null || answerItems.size() == 0) {
					answerAdapter.notifyDataSetChanged();
					emptyLayout.setVisibility(View.VISIBLE);
				} else {
					emptyLayout.setVisibility(View.GONE);// 隐藏空布局
					answerAdapter.notifyItemRemoved(adapterPosition);
					if (adapterPosition != answerItems.size()) {
						answerAdapter.notifyItemRangeChanged(adapterPosition,
								answerItems.size() + 1 - adapterPosition);
					}
				}

			} else if (resultCode == 11) {
				if (NetworkUtil.isNetworkAvailable(context)) {
					if (loadState != LoadState.loading) {// 如果正在加载,则不再重新加载
						loadingOverlay.show();
						pageOffset = 0;
						answerItems.clear();
						requestAnswerList();
					}
				} else {
					ToastUtils.showToast(context, R.string.network_error);
				}
			}

		}

	}

	/**
	 * Stores the tapped position so a result of 22 can remove that product.
	 */
	@Override
	public void onBlueprintClick(int position, int id) {// 跳转到蓝图详情
		this.adapterPosition = position;
		openBlueprintDetail(id);
	}

	public void openBlueprintDetail(int id) {
		Intent intent = new Intent(context, BlueprintDetailActivity.class);
		intent.putExtra("id", id);
		startActivityForResult(intent, blueprintRequestCode);
		overridePendingTransition(R.anim.slide_in_right,
				android.R.anim.fade_out);
	}

	/**
	 * Stores the position and opens the answer detail with its id and question as title, expecting
	 * a result under answerRequestCode.
	 */
	@Override
	public void onItemChanged(int position, int id, String question) {
		adapterPosition = position;
		Intent intent = new Intent(context, AnswerDetailActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("title", question);

		startActivityForResult(intent, answerRequestCode);
		overridePendingTransition(R.anim.slide_in_right,
				android.R.anim.fade_out);
	}

}
