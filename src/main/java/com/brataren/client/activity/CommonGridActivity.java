/*
 * Shows one category's products as a two-column grid that loads page by page and can be narrowed
 * to chosen brands. onCreate shows a loading overlay, reads categoryId and the titles from the
 * intent, wires the views, resets the list and requests the first page. Each page arrives in
 * handleData as request type 202, is appended to productList and advances pageOffset. The brand
 * row opens BrandSelectionActivity with request code 203, and its result rebuilds brandFilter,
 * clears the list and fetches again from offset 0. The inherited loadState records whether another
 * page may follow or whether a retry is due after a network change.
 */
package com.brataren.client.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brataren.bean.BrandFilter;
import com.brataren.bean.CategorySearchResult;
import com.brataren.client.R;
import com.brataren.client.adapter.CategoryAdapter3;
import com.brataren.model.http.response.ResponseCategoryProductList;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.OverlayPanel;

import java.util.ArrayList;

public class CommonGridActivity extends JsonSwipeBackActivity implements View.OnClickListener{
	
	/**
	 * This is the adapter's backing list. handleData appends to it and onActivityResult clears it,
	 * so it must stay the same instance the adapter was built with.
	 */
	ArrayList<CategorySearchResult> productList;
	private CategoryAdapter3 adapter;
	/**
	 * Counts the products received so far. It is sent as the offset of the next request and goes
	 * back to 0 when a new brand filter is applied.
	 */
	int pageOffset;
	GridLayoutManager layoutManager;
	int parentId;
	String keyword;
	int visiblePosition;

	private OverlayPanel loadingHelper;
	private View emptyView, backButton;
	private int itemSpacing;
	private int brandCount;
	
	private int categoryId;
	private String categoryTitle;
	private String parentTitle;
	private RecyclerView recyclerView;
	private RadioGroup filterGroup;
	private RelativeLayout brandFilterLayout;
	private TextView brandCountView, brandLabel;
	private ImageView brandArrow;
	EditText searchEdit;
    /**
     * Request type for product pages; this is the only type handleData acts on.
     */
    private final int requestList = 202;
	/**
	 * Activity request code for brand selection, matched in onActivityResult.
	 */
	private final int requestBrands = 203;
	String sortOrder = "1";
	private boolean loaded = false;
	private ArrayList<BrandFilter> selectedBrands = new ArrayList<BrandFilter>();
	/**
	 * An empty string means no brand restriction; otherwise it holds the "(id OR id)" text from
	 * buildBrandFilter.
	 */
	private String brandFilter = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_grid);
		// The overlay stays visible until the first handleData, handleFailure or
		// handleNetworkError call hides it.
		loadingHelper = new OverlayPanel(this);
		loadingHelper.show();
		parseIntent();
		initViews();
		// Must follow initViews, because it sets the hint on searchEdit and attaches the adapter
		// to recyclerView. It also creates productList, which handleData appends to.
		resetList();
		requestProducts();
	}

	private void initViews() {
		CollapsingToolbarLayout mAppBarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
		mAppBarLayout.setContentScrimColor(getResources().getColor(R.color.white));
		mAppBarLayout.setStatusBarScrimColor(getResources().getColor(R.color.white));

		itemSpacing = getResources().getDimensionPixelSize(R.dimen.default_padding_4);
		layoutManager = new GridLayoutManager(this, 2);
		backButton = findViewById(R.id.main_menu_back);
		emptyView = findViewById(R.id.search_empty_view);
		filterGroup = (RadioGroup) findViewById(R.id.filter_group);
		brandFilterLayout = (RelativeLayout) findViewById(R.id.filter_last);
		brandCountView = (TextView) findViewById(R.id.all_brand_count);
		brandLabel = (TextView) findViewById(R.id.all_brand);
		brandArrow = (ImageView) findViewById(R.id.brand_arrow);
		// At this point selectedBrands is still empty, so the badge starts hidden, with a gray
		// label and arrow.
		updateBrandFilterBadge();
		
		brandFilterLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		filterGroup.setOnCheckedChangeListener(new CommonGridCheckedChangeListener(this));
		recyclerView = (RecyclerView) findViewById(R.id.common_grid_recycler_view);
		searchEdit = (EditText) findViewById(R.id.comm_search_edit);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setHasFixedSize(true);
		recyclerView.setOnScrollListener(new CommonGridScrollListener(this));
		searchEdit.setOnEditorActionListener(new CommonGridSearchEditorListener(this));
	}

	void requestProducts() {
		loadState = LoadState.loading;
		// The page size of 20 must match the 20 that handleData compares against to detect the
		// last page.
		ApiService.getInstance(this).getProductListByCategoryId(messageHandler, categoryId, sortOrder, pageOffset, 20, brandFilter, requestList);
	}


	final void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
	}

	public void updateBrandFilterBadge() {
		if(selectedBrands!=null && selectedBrands.size()>0){
			brandCountView.setVisibility(View.VISIBLE);
			// Example: 12 brands show "12", 99 show "99", and 100 or more show "99+".
			if (selectedBrands.size() < 100) {
				brandCountView.setText(selectedBrands.size() + "");
			} else {
				brandCountView.setText("99+");
			}
			brandLabel.setTextColor(getResources().getColor(R.color.orange));
			brandArrow.setImageResource(R.drawable.btn_more_orange_default);
		}else{
			brandCountView.setVisibility(View.GONE);
			brandLabel.setTextColor(getResources().getColor(R.color.text_gray));
			brandArrow.setImageResource(R.drawable.btn_more_gray_default);
		}
	}

	final void refreshAdapter() {
		loadState = LoadState.empty;
		// The adapter and list are created only on the first call. Later calls reattach the
		// existing adapter and leave the list alone, so onActivityResult clears it itself before
		// calling this.
		if(adapter == null) {
			initAdapter();
			productList.clear();
		}
		recyclerView.setAdapter(adapter);
	}
	
	private void initAdapter() {
		productList = new ArrayList<CategorySearchResult>();
		adapter = new CategoryAdapter3(this, productList);
	}
	
	protected void resetList() {
		// The hint names the parent category when parentTitle is present; otherwise it uses a
		// generic wording.
		if(!TextUtils.isEmpty(parentTitle))
			searchEdit.setHint("在"+parentTitle+"内搜索");
		else
			searchEdit.setHint("在当前分类内搜索");
		pageOffset = 0;
		loadState = LoadState.empty;
		refreshAdapter();
	}

	private void parseIntent() {
		Intent intent = getIntent();
		// Missing extras give -1 for the ids and null for the titles.
		categoryId = intent.getIntExtra("categoryId", -1);
		categoryTitle = intent.getStringExtra("categoryTitle");
		parentId = intent.getIntExtra("parentId", -1);
		parentTitle = intent.getStringExtra("parentTitle");
	}
	
	@Override
	public void handleData(Message msg) {
		super.handleData(msg);

		RequestHolder holder = (RequestHolder) msg.obj;
		int requestType = holder.requestType;		
		Gson gson = new Gson();
		// Any response hides the initial overlay, whatever its request type.
		loadingHelper.hide();
		switch (requestType) {
		case requestList:
			ResponseCategoryProductList response = gson.fromJson(holder.response, ResponseCategoryProductList.class);
			ArrayList<CategorySearchResult> searchList = response.getProductList();
			brandCount = response.getBrandCount();
			// The brand row is shown only when the response reports at least one brand to filter
			// by.
			if (brandCount==0){
				brandFilterLayout.setVisibility(View.GONE);
			}else{
				brandFilterLayout.setVisibility(View.VISIBLE);
			}
			int size = 0;
			if(searchList == null)
				size = 0;
			else
				size = searchList.size();
			if(size > 0) {
				productList.addAll(searchList);
				adapter.notifyDataSetChanged();
				pageOffset += size;
				// Example: a full page of 20 moves pageOffset from 0 to 20 and allows another
				// load. A page of 7 moves it to 27 and sets reachEnd. A null or empty list also
				// sets reachEnd and leaves the offset unchanged.
				if(size < 20) {
					loadState = LoadState.reachEnd;
				} else {
					loadState = LoadState.loadingSuccess;
				}
			} else {
				loadState = LoadState.reachEnd;
			}
			break;
		}
	}
	

	@Override
	public void handleFailure(Message msg) {
		super.handleFailure(msg);
		loadState = LoadState.loadingFailed;
		loadingHelper.hide();
	}

	@Override
	public void handleNetworkError(Message msg) {
		super.handleNetworkError(msg);
		loadState = LoadState.networkError;
		loadingHelper.hide();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled brand selection leaves the filter, badge and list untouched.
		if(resultCode != Activity.RESULT_OK) {
			return;
		}
		if(requestCode == requestBrands) {			
			// The selection returns under "choosebrandlist" and replaces the whole list that
			// onClick sent out as "list". The badge, the filter text and the product list are then
			// rebuilt before page one is fetched again.
			selectedBrands = (ArrayList<BrandFilter>) data.getSerializableExtra("choosebrandlist");
			updateBrandFilterBadge();
			brandFilter = buildBrandFilter();
			pageOffset = 0;
			productList.clear();
			refreshAdapter();
			requestProducts();
		}
	}

	// builds "(id1 OR id2 ...)" from the selected brands, or "" if none
	public String buildBrandFilter(){
		String brandFilter = "";
		if (selectedBrands!=null && selectedBrands.size()>0){
			StringBuffer buffer = new StringBuffer("(");
			// Example: brand ids 3, 8 and 15 give "(3 OR 8 OR 15)", and a single id 5 gives "(5)".
			// " OR " is skipped after the last id.
			for (int j=0; j<selectedBrands.size(); j++){
				buffer.append(selectedBrands.get(j).getBrandId());
				if (j != selectedBrands.size()-1){
					buffer.append(" OR ");
				}
			}
			buffer.append(")");
			brandFilter = buffer.toString();
		}
		return brandFilter;
	}

	@Override
	protected void onNetworkRestored() {
		super.onNetworkRestored();
		// Retries only when the list is empty and the last load failed.
		if((productList == null || productList.isEmpty()) && 
				(loadState == LoadState.networkError || loadState == LoadState.loadingFailed)) {
			requestProducts();
		}
	}


	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			case R.id.filter_last:
				intent = new Intent(this, BrandSelectionActivity.class);
				intent.putExtra("categoryId", categoryId);
				// The current selection goes out under "list". The chooser's result later replaces
				// it wholesale.
				intent.putExtra("list", selectedBrands);
				startActivityForResult(intent, requestBrands);
				overridePendingTransition(R.anim.push_up_in, android.R.anim.fade_out);
				break;

			case R.id.main_menu_back:
				back();
				break;
		}
	}

	/**
	 * onBackPressed routes here too, so the back key and the back button both close with the same
	 * fade-in and push-bottom-out animation.
	 */
	private void back() {
		finish();
		overridePendingTransition(android.R.anim.fade_in, R.anim.push_bottom_out);
	}

	@Override
	public void onBackPressed() {
		back();
	}
}
