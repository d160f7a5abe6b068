/*
 * Shows a merchant's brand page: a zooming header with the brand's name, slogan, logo and flag
 * icon, followed by a paged list of the brand's products. onCreate reads merchantId and brandId
 * from the intent, builds the views and sends the first page request. Replies come back through
 * handleData, which binds the header once, appends product rows to listItems and advances
 * pageOffset. After the first reply, listItems holds the brand row at index 0 and product rows
 * after it, and both the adapter and the comment event handler rely on that layout. Toggling the
 * sort order restarts paging and counts replies still in flight in staleReplies so they are
 * dropped. loadState keeps requests from overlapping.
 */
package com.brataren.client.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brataren.bean.Brand;
import com.brataren.bean.Product;
import com.brataren.bean.RelativeRecommendation;
import com.brataren.client.BrandProductItem;
import com.brataren.client.R;
import com.brataren.client.adapter.BrandProductAdapter;
import com.brataren.client.listener.BrandProductActionListener;
import com.brataren.event.CommentPager;
import com.brataren.model.http.response.ResponseMerchantHome;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.pulltozoomview.PullToZoomListViewEx;
import com.brataren.util.AnalyticsEvents;
import com.brataren.util.AppUtils;
import com.brataren.util.NetworkUtil;
import com.brataren.util.OverlayPanel;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;
import com.brataren.util.ToolbarHolder;
import com.brataren.widget.CircleImage;
import com.brataren.widget.CustomTextView;
import com.brataren.widget.CustomTitleTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantHomeActivity extends JsonSwipeBackActivity implements View.OnClickListener, BrandProductActionListener {
	 private Brand brand;
	 private ArrayList<RelativeRecommendation> recommendList;
	 PullToZoomListViewEx listView;
	 ToolbarHolder titleBar;
	 private BrandProductAdapter productAdapter;
	 private OverlayPanel loadingDialog;
	 private Context context;
	 /**
	  * Request type sent with every page request; handleData matches it to pick the page-reply
	  * branch.
	  */
	 private final int loadRequestCode = 101;
	 /**
	  * Request code used when opening a product's detail page for a result.
	  */
	 private final int detailRequestCode = 102;
	 private CircleImage logoImage; // 网点logo
	 private CustomTitleTextView nameView; // 网点名称
	 private ImageView flagImage;// 品牌类型标签
	 private CustomTextView sloganView;// 网点slogan
	 private ImageView backImage;// 回退按钮
	 /**
	  * True until the first successful page reply, so the header is bound and the brand row is
	  * added only once; later pages and sort reloads leave it false.
	  */
	 private boolean isFirstLoad;// 是否第一次加载
	 /**
	  * Number of products already received for the current sort order; it is sent as the next
	  * request's offset and reset to 0 when the sort is toggled.
	  */
	 int pageOffset = 0;
	 /**
	  * Each reply handler decrements this and drops the reply while it is positive, so a page for
	  * the old sort order is never appended to the new list.
	  */
	 private int staleReplies = 0;// 切换排序前仍在途的请求数
	 private int pageSize = 20;
	 private ArrayList<Product> productList = new ArrayList<Product>();// 品牌商品列表
	 private String sortOrder;// 排序方式
	 private boolean sortAscending;// 是否为升序
	 /**
	  * Taken from the first reply and handed to the adapter when it is created.
	  */
	 private int totalCount;// 关联商品的总数
	 /**
	  * Parsed from the first reply: 0 and 2 select a flag icon, other values hide it, and the
	  * value is also passed to the adapter.
	  */
	 private int brandFlag;// 品牌类型标签
	 private int screenWidth;
	 private int screenHeight;
	 int headerHeight;
	 /**
	  * Rows the adapter shows: the brand row first, then one row per product in the order the
	  * pages arrived.
	  */
	 private List<BrandProductItem> listItems = new ArrayList<BrandProductItem>();
	 private int merchantId;// 网点id
	 private int brandId;// 品牌id

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brand_dining_room);
		// Registering lets onEventMainThread receive CommentPager events; onDestroy unregisters.
		de.greenrobot.event.EventBus.getDefault().register(this);
		readIntentExtras();
		initViews();
		// The loading overlay shown in initViews is hidden by the first reply of any kind.
		requestMerchantHome();
	}

	public void readIntentExtras() {
		Intent intent = getIntent();
		merchantId = intent.getIntExtra("merchantId", 0);
		brandId = intent.getIntExtra("brandId", 0);
	}

	public void initViews() {
		context = this;
		loadingDialog = new OverlayPanel(this);
		titleBar = new ToolbarHolder(this, this);
		titleBar.setTitle("");
		// The title bar starts fully transparent so the zoom header shows through it.
		titleBar.getTitleLayout().getBackground().setAlpha(0);
		titleBar.getRightLayout().setBackgroundColor(getResources().getColor(R.color.transparent));
		loadingDialog.show();
		initListView();
		bindHeaderViews();
		isFirstLoad = true;
		sortAscending = false;
		// Descending is the default; sortAscending and sortOrder must agree, and
		// onSortOrderToggled flips both together.
		sortOrder = "desc";
	}

	/**
	 * ListView的初始化
	 * 
	 */
	public void initListView() {
		listView = (PullToZoomListViewEx) findViewById(R.id.zoomListView);
		View headView = LayoutInflater.from(this).inflate(R.layout.activity_brand_dining_room_list_item, null, false);
		View zoomView = LayoutInflater.from(this).inflate(R.layout.activity_brand_dining_room_zoom_view, null, false);
		listView.setHeaderView(headView);
		listView.setZoomView(zoomView);
		screenWidth = AppUtils.getScreenHeight(this);
		screenHeight = AppUtils.getScreenWidth(this);
		// Integer arithmetic: a value of 1080 gives 1080 * 43 / 72 = 645 pixels of header.
		headerHeight = screenHeight * 43 / 72;
		listView.setHeaderViewSize(screenHeight, headerHeight);
	}

	/**
	 * 绑定Header对应的控件
	 */
	public void bindHeaderViews() {
		// A new ToolbarHolder replaces the one made in initViews, with the same transparent
		// styling.
		titleBar = new ToolbarHolder(this, this);
		titleBar.getTitleLayout().getBackground().setAlpha(0);
		titleBar.getRightLayout().setBackgroundColor(getResources().getColor(R.color.transparent));
		nameView = (CustomTitleTextView) listView.findViewById(R.id.brandDiningRoomName);
		sloganView = (CustomTextView) listView.findViewById(R.id.brandDiningRoomSlogan);
		logoImage = (CircleImage) listView.findViewById(R.id.brandDiningRoomLogo);
		flagImage = (ImageView) listView.findViewById(R.id.brandDiningRoomFlag);
		backImage = (ImageView) listView.findViewById(R.id.shop_back_img);
		// The scroll listener is attached to the inner list inside the zoom view.
		listView.getPullRootView().setOnScrollListener(new MerchantHomeScrollListener(this));
	}

	/**
	 * 发送网络请求，加载品牌首页数据
	 */
	public void requestMerchantHome() {
		// While a request is in flight, no second one is sent; two requests at the same offset
		// would append the same page twice.
		if (loadState != LoadState.loading) {
			ApiService.getInstance(context).getMerchantHome(messageHandler, merchantId, brandId, sortOrder, pageOffset,
					pageSize, loadRequestCode);
			loadState = LoadState.loading;
		}
	}

	/**
	 * 处理成功返回的数据
	 */
	@Override
	public void handleData(Message msg) {
		super.handleData(msg);
		loadingDialog.hide();
		RequestHolder qr = (RequestHolder) msg.obj;
		int rt = qr.requestType;
		Gson gson = new Gson();
		switch (rt) {
		case loadRequestCode:
			// A reply from before a sort toggle only uses up one stale count and is ignored.
			if (staleReplies > 0) {
				staleReplies--;
				break;
			}
			ResponseMerchantHome merchantHome = gson.fromJson(qr.response, ResponseMerchantHome.class);
			if (merchantHome.getStatus() == 0) {
				// Binding runs before addProductItems so the brand row is added ahead of the first
				// products.
				if (isFirstLoad) {
					bindMerchantHome(merchantHome);
					isFirstLoad = false;
				}
				ArrayList<Product> products = merchantHome.getProductList();
				if (products != null) {
					int count = (products == null) ? 0 : products.size();
					if (count > 0) {
						addProductItems(products);
						if (productAdapter == null) {
							// The adapter is built on the first reply and captures brandFlag,
							// totalCount and sortAscending as they are at that moment; later
							// replies only notify it.
							productAdapter = new BrandProductAdapter(context, listItems, brandFlag, totalCount,
									sortAscending, this);
							listView.setAdapter(productAdapter);
						} else {
							productAdapter.notifyDataSetChanged();
						}
						productList.addAll(products);
						pageOffset += count;
						// A page shorter than pageSize (20) ends paging. For example, 20 then 7
						// items leaves pageOffset at 27 with reachEnd. A full final page still
						// allows one more request, which comes back empty.
						if (count < pageSize) {
							loadState = LoadState.reachEnd;
						} else {
							loadState = LoadState.loadingSuccess;
						}
					} else {
						// An empty page still creates the adapter so the brand row appears, and it
						// ends paging.
						if (productAdapter == null) {
							productAdapter = new BrandProductAdapter(context, listItems, brandFlag, totalCount,
									sortAscending, this);
							listView.setAdapter(productAdapter);
						} else {
							productAdapter.notifyDataSetChanged();
						}
						loadState = LoadState.reachEnd;
					}
				} else {
					// A reply with no product list also ends paging.
					loadState = LoadState.reachEnd;
				}
			} else {
				ToastUtils.showToast(context, merchantHome.getMessage());
				// loadingFailed clears the loading guard, so requestMerchantHome can send again.
				loadState = LoadState.loadingFailed;
			}
			break;
		}
	}

	/**
	 * 绑定品牌首页数据
	 */
	public void bindMerchantHome(ResponseMerchantHome merchantHome) {
		brand = merchantHome.getBrand();
		recommendList = merchantHome.getRecommendList();
		int maxTextWidth = AppUtils.getScreenWidth(this);
		// The name may be at most the screen width minus 20dp.
		nameView.setMaxWidth(maxTextWidth - AppUtils.dpToPx(this, 20.f));
		nameView.setText(brand.getName());
		sloganView.setText(brand.getSlogan());
		Glide.with(context).load(brand.getLogo()).error(R.drawable.brand_default).dontAnimate().fitCenter().placeholder(R.drawable.brand_default).into(logoImage);
		// With an empty flag, brandFlag keeps its previous value and the flag icon is left as it
		// is; Integer.parseInt throws NumberFormatException on a non-numeric flag.
		if (StringUtils.isNotEmpty(merchantHome.getBrandFlag())) {
			brandFlag = Integer.parseInt(merchantHome.getBrandFlag());
			if (brandFlag == 0) {
				flagImage.setImageResource(R.drawable.brand_activity_icon_gold);
			} else if (brandFlag == 2) {
				flagImage.setImageResource(R.drawable.brand_activity_icon_identify);
			} else {
				flagImage.setVisibility(View.GONE);
			}
		}
		totalCount = merchantHome.getTotalCount();
		// This runs only on the first load and before any product rows exist, so the brand row
		// lands at index 0.
		BrandProductItem brandProductItem = BrandProductItem.ofBrand(merchantHome.getBrand());
		listItems.add(brandProductItem);
	}

	/**
	 * 加载关联商品
	 */
	public void addProductItems(List<Product> products) {
		// Products are wrapped in order, so the row order follows the server's order for the
		// current sort.
		for (int i = 0; i < products.size(); i++) {
			BrandProductItem productItem = BrandProductItem.ofProduct(products.get(i));
			listItems.add(productItem);
		}
	}

	/**
	 * 处理失败时返回的数据
	 */
	@Override
	public void handleFailure(Message msg) {
		super.handleFailure(msg);
		// A failed stale request is only counted down; the overlay and state are left for the
		// current request.
		if (staleReplies > 0) {
			staleReplies--;
			return;
		}
		loadState = LoadState.loadingFailed;
		loadingDialog.hide();
	}

	/**
	 * 处理网络异常时返回的数据
	 */
	@Override
	public void handleNetworkError(Message msg) {
		super.handleNetworkError(msg);
		if (staleReplies > 0) {
			staleReplies--;
			return;
		}
		loadState = LoadState.networkError;
		loadingDialog.hide();
	}

	@Override
	public void handleServerError(Message msg) {
		// A server error only uses up a stale count, when one is pending.
		if (staleReplies > 0) {
			staleReplies--;
		}
	}

	/*
	 * 事件监听 (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Closing slides the page out to the bottom, the same as the back key.
		case R.id.left_image:
			finish();
			overridePendingTransition(android.R.anim.fade_in, R.anim.activity_out_to_bottom);
			break;
		default:
			break;
		}
	}

	/**
	 * 监听返回事件
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		overridePendingTransition(android.R.anim.fade_in, R.anim.activity_out_to_bottom);
	}

	// 在ui线程执行
	public void onEventMainThread(CommentPager commentPager) {
		int spId = commentPager.getSpId();
		// Starts at 1 to skip the brand row at index 0. Every row whose product spId matches is
		// updated: a like adds exactly 1, and the comment count is added only when positive, so 5
		// comments plus 2 becomes 7.
		for (int i = 1; i < listItems.size(); i++) {
			BrandProductItem productItem = listItems.get(i);
			Product product = productItem.getProduct();
			int sp_id = product.getSpId();
			if (sp_id == spId) {
				int commentTotal = product.getCommentTotal();
				int supportTotal = product.getSupportTotal();
				if (commentPager.supported == true) {
					supportTotal = supportTotal + 1;
					product.setSupportTotal(supportTotal);
				}
				int addComment = commentPager.getCommentCount();
				if (addComment > 0) {
					commentTotal = commentTotal + addComment;
					product.setCommentTotal(commentTotal);
				}
				productAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		de.greenrobot.event.EventBus.getDefault().unregister(this);
	}

	/**
	 * 显示品牌详情
	 */
	@Override
	public void onBrandDescriptionClick() {
		Intent intent = new Intent(context, AboutBrandActivity.class);
		// Needs brand, which is set only once the first reply has been bound.
		String brandTitle = brand.getName();
		intent.putExtra("brand", brand);
		intent.putExtra("mRecommendList", recommendList);
		Map<String, String> map = new HashMap<String, String>();
		map.put("brandTitle", brandTitle);
		MobclickAgent.onEvent(context, AnalyticsEvents.brandListIntroduced, map);
		startActivity(intent);
		overridePendingTransition(R.anim.activity_right_in, android.R.anim.fade_out);
	}

	@Override
	public void onOfficialBrandPageClick() {
		Intent intent = new Intent(MerchantHomeActivity.this, OctoberBrandListActivity.class);
		intent.putExtra("merchantId", merchantId);
		// The brandId field is overwritten with the loaded brand's id before it is passed on.
		brandId = brand.getBrandId();
		intent.putExtra("brandId", brandId);
		startActivity(intent);
		overridePendingTransition(R.anim.activity_right_in, android.R.anim.fade_out);
	}

	/**
	 * 重新加载
	 */
	@Override
	public void onSortOrderToggled(boolean isLoading) {
		// Both sort fields are flipped together so the next request and the adapter agree.
		if (sortAscending) {
			sortAscending = false;
			sortOrder = "desc";
		} else {
			sortAscending = true;
			sortOrder = "asc";
		}
		// With no network, the list and paging are left untouched and loadState is set to
		// networkError.
		if (!NetworkUtil.isNetworkAvailable(this)) {
			ToastUtils.showToast(this, R.string.app_network_error);
			loadState = LoadState.networkError;
		} else {
			productList.clear();
			// The brand row at index 0 is kept and re-added, so the list restarts with only the
			// header row before the first page of the new order.
			Brand brand = listItems.get(0).getBrand();
			listItems.clear();
			BrandProductItem brandProductItem = BrandProductItem.ofBrand(brand);
			listItems.add(brandProductItem);
			pageOffset = 0;
			// If a request is in flight, its reply is marked stale and loadState is moved off
			// loading so the new request is not blocked. With one request pending, staleReplies
			// becomes 1, the old reply is dropped and the new one is used.
			if (loadState == LoadState.loading) {
				staleReplies++;
				loadState = LoadState.loadingSuccess;
			}
			requestMerchantHome();
		}
	}

	/**
	 * 跳转到详情页
	 */
	@Override
	public void onProductClick(int position) {
		// position indexes listItems directly, and product rows start at index 1.
		Product product = listItems.get(position).getProduct();
		Intent intent = new Intent(context, ContentDetailActivity.class);
		intent.putExtra("id", product.getSpId());
		startActivityForResult(intent, detailRequestCode);
		overridePendingTransition(R.anim.activity_right_in, android.R.anim.fade_out);
	}
}
