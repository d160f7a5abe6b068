/*
 * Shows one brand's header (banner, logo and name) above a two-column grid of its products,
 * loading the products 20 at a time. reloadProducts resets offset and the list, then calls
 * requestProducts. handleData treats a response at offset 0 as page one: it fills the header and
 * creates the RelatedProductAdapter, while later responses only append rows. offset and the
 * inherited loadState are also read by onNetworkRestored to retry page one after a failure.
 */
package com.brataren.client.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.brataren.bean.Brand;
import com.brataren.bean.Product;
import com.brataren.bean.RelativeRecommendation;
import com.brataren.client.R;
import com.brataren.client.adapter.RelatedProductAdapter;
import com.brataren.model.http.response.ResponseMerchantHome;
import com.brataren.net.ApiService;
import com.brataren.net.ImageLoaderManager;
import com.brataren.net.RequestHolder;
import com.brataren.util.AppUtils;
import com.brataren.util.StringUtils;
import com.brataren.widget.CustomTextView;
import com.brataren.widget.HeaderLayout;

import java.util.ArrayList;

/**
 * 品牌的商品列表
 */
public class BrandListActivity extends JsonSwipeBackActivity implements OnClickListener{
	
	private final int requestCode = 202;
	private ArrayList<Product> products;
	private Brand brand;
	private RecyclerView recyclerView;
	private ArrayList<RelativeRecommendation> recommendList;
	
	/**
	 * Two-column grid; initViews attaches view_brandview_header to the list through HeaderLayout.
	 */
	android.support.v7.widget.GridLayoutManager layoutManager;
	
	private int brandId;
	private View backButtonView;
	private HeaderLayout footer;
	int spacing, gap;//间距
	private int screenWidth;//屏幕宽度
	int marginTop;
	private float logoSize;
	private RelatedProductAdapter adapter;
	/**
	 * Number of products already loaded. It is used as the request offset and to place newly
	 * inserted rows.
	 */
	int offset;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// readBrandId must run before reloadProducts, which sends brandId in the first
		// request.
		setContentView(R.layout.activity_brand_list);
		readBrandId();
	    initViews();
	    reloadProducts();
	}
	
	View bannerView;
    private void initViews() {
    	spacing = getResources().getDimensionPixelSize(R.dimen.brand_list_spacing);
		gap = getResources().getDimensionPixelOffset(R.dimen.brand_list_gap);
		screenWidth = AppUtils.getScreenRect(this).width();
		marginTop = getResources().getDimensionPixelSize(R.dimen.brand_list_margin_top);
		// logoSize serves as both the width and the height when the logo image is loaded.
		logoSize = getResources().getDimensionPixelSize(R.dimen.brand_logo_size);
    	layoutManager = new android.support.v7.widget.GridLayoutManager(this, 2);
    	bannerImage = (ImageView) findViewById(R.id.bannerImage);
    	logoImage = (ImageView) findViewById(R.id.logoImage);
    	nameText = (CustomTextView) findViewById(R.id.nameText);
    	bannerView = findViewById(R.id.bannerView);
    	backButtonView = findViewById(R.id.backButton);
    	backButtonView.setOnClickListener(this);
		recyclerView = (RecyclerView) findViewById(R.id.list);
		footer = HeaderLayout.create(this, R.layout.view_brandview_header);
		recyclerView.setLayoutManager(layoutManager);
		footer.attachTo(recyclerView);
		recyclerView.setHasFixedSize(true);
		// Puts the logo's horizontal pivot logoSize pixels from its left edge.
		logoImage.setPivotX(logoSize);
		recyclerView.addOnScrollListener(new BrandListScrollListener(BrandListActivity.this));
	}
    
    private ImageView bannerImage;
    ImageView logoImage;
    private CustomTextView nameText;
    
	protected void reloadProducts() {
		offset = 0;
		// A fresh products list and offset 0 make the next response count as page one.
		loadState = LoadState.empty;
		products = new ArrayList<Product>();
		requestProducts();
	}
	
	private void readBrandId(){
		// Falls back to -1 when the extra is missing, and that value is still sent.
		brandId = getIntent().getIntExtra("brandId", -1);
	}
	
	void requestProducts(){
		loadState = LoadState.loading;
		// The page size is fixed at 20, matching the size < 20 end test in handleData.
		ApiService.getInstance(this).getProductListByBrandId(messageHandler, brandId, offset, 20, requestCode);
	}
	
	@Override
	public void handleData(Message msg) {
		super.handleData(msg);
		RequestHolder holder = (RequestHolder)msg.obj;
		int requestType = holder.requestType;
		Gson gson = new Gson();
		switch(requestType){
		case requestCode:
			ResponseMerchantHome response = gson.fromJson(holder.response, ResponseMerchantHome.class);
			ArrayList<Product> productList = response.getProductList();
			int size = productList == null ? 0 : productList.size();
			// Brand, recommendations, banner, logo and name are read only from the page-one
			// response; later pages use only the product list.
			if(offset == 0){
				brand = response.getBrand();
				recommendList = response.getRecommendList();
				// The banner loads only when its URL is non-empty, using screenWidth and gap as
				// the requested dimensions.
				if(!TextUtils.isEmpty(brand.getBannerImg())){
					ImageLoaderManager.getInstance(this).loadImage(null, brand.getBannerImg(), bannerImage, screenWidth, gap, R.mipmap.default_banner);
				}
				if(StringUtils.isNotEmpty(brand.getLogo())){
					logoImage.setVisibility(View.VISIBLE);
					ImageLoaderManager.getInstance(this).loadImage(null, brand.getLogo(), logoImage, (int)logoSize, (int)logoSize, R.color.default_image_bg);
				}else{
					logoImage.setVisibility(View.INVISIBLE);
				}
				nameText.setText(brand.getName());
				// The adapter is created before this page's products are added. The insert notice
				// then covers size+1 rows from position 0, one more than the product count.
				adapter = new RelatedProductAdapter(this, products, brand, recommendList);
				recyclerView.setAdapter(adapter);
				if(size > 0){
					products.addAll(productList);
				}
				adapter.notifyItemRangeInserted(0, size+1);
			}else{
				if(size > 0){
					products.addAll(productList);
				}
				// Later pages insert after existing rows, with adapter positions one ahead of
				// offset. Example: pages of 20, 20 and 5 give offsets 0, 20 and 40, inserts at 21
				// and 41, and a final offset of 45 with reachEnd.
				adapter.notifyItemRangeInserted(offset+1, size);
			}
			// A page shorter than 20, or an empty one, ends paging.
			if(size > 0){
				offset += size;
				if(size < 20){
					loadState = LoadState.reachEnd;
				}else{
					loadState = LoadState.loadingSuccess;
				}
			}else{
				loadState = LoadState.reachEnd;
			}
			break;
		}
	}
	
	@Override
	public void handleFailure(Message msg) {
		super.handleFailure(msg);
		// Records the state that onNetworkRestored checks before retrying.
		loadState = LoadState.loadingFailed;
	}
	
	@Override
	public void handleNetworkError(Message msg) {
		super.handleNetworkError(msg);
		loadState = LoadState.networkError;
	}
	
	@Override
	protected void onNetworkRestored() {
		super.onNetworkRestored();
		// Retries only when the first page has not loaded and the last load failed or hit a network error.
		if(offset==0 && (loadState==LoadState.networkError || loadState==LoadState.loadingFailed)){
			requestProducts();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton:
			back();
			break;

		default:
			break;
		}
	}
	
	private void back() {
		finish();
		// Uses no enter animation for the previous screen, while this one slides out to the right.
		overridePendingTransition(0, R.anim.screen_slide_out_right);
	}
	
	@Override
	public void onBackPressed() {
		// Does not call super; back() finishes the activity itself with its own transition.
		back();
	}
}
