/*
 * Brand page that shows a brand header, recommendations, categories and a two-column product grid
 * loaded in pages of 20. onCreate reads the merchant and brand IDs, then loadBrandHome fetches the
 * brand under tag 202. That reply goes through bindBrandHome, which requests the first product
 * page under tag 302. onResult restarts the list for a new keyword. loadState from the base class
 * keeps one request running at a time, and the requested offset and keyword let handleData
 * re-request when a page reply no longer matches.
 */
package com.brataren.client.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brataren.bean.Brand;
import com.brataren.bean.Category;
import com.brataren.bean.Product;
import com.brataren.bean.RelativeRecommendation;
import com.brataren.client.R;
import com.brataren.client.adapter.BrandDetailAdapter;
import com.brataren.client.listener.StringResultListener;
import com.brataren.model.http.response.ResponseMerchantHome;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.NetworkUtil;
import com.brataren.util.OverlayPanel;
import com.brataren.util.ToastUtils;
import com.brataren.util.ToolbarHolder;

import java.util.ArrayList;
import java.util.List;

public class OctoberBrandListActivity extends JsonSwipeBackActivity implements View.OnClickListener, StringResultListener {
    private RecyclerView recyclerView;
    private BrandDetailAdapter productAdapter;
    private TextView emptyView;

    /**
     * Number of products already shown, which is also the start of the next page. onResult resets
     * it to 0.
     */
    int offset = 0;
    private int pageSize = 20;
    private ArrayList<Product> products = new ArrayList<Product>();
    private ArrayList<RelativeRecommendation> recommendations = new ArrayList<RelativeRecommendation>();
    private List<Category> categories = new ArrayList<>();
    private int merchantId, brandId;
    private Brand brand;
    private ToolbarHolder titleBar;
    private Context context;
    private OverlayPanel loadingDialog;
    private String searchKeyword;
    /**
     * Keyword and offset captured when a product request goes out. handleData compares them with
     * the current values.
     */
    private String requestedKeyword;
    private int requestedOffset;


    GridLayoutManager layoutManager;
    /**
     * Request tags that route replies in handleData.
     */
    private final int brandInfoRequestCode = 202, productRequestCode = 302;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.october_merchant_detail_activity);
        readIntentExtras();
        // initViews must run before loadBrandHome, which uses the context it sets.
        initViews();
        loadBrandHome();
    }

    public void readIntentExtras() {
        Intent intent = getIntent();
        // Missing extras default to 0. NewSearchActivity passes only brandId.
        merchantId = intent.getIntExtra("merchantId", 0);
        brandId = intent.getIntExtra("brandId", 0);
    }

    public void initViews() {
        context = this;
        loadingDialog = new OverlayPanel(this);
        // Stays shown until a reply, failure or network error hides it.
        loadingDialog.show();
        titleBar = new ToolbarHolder(this, this);
        layoutManager = new GridLayoutManager(this, 2);
        recyclerView = (RecyclerView) findViewById(R.id.merchant_recyclerview);
        emptyView = (TextView) findViewById(R.id.empty_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new BrandListScrollListener2(this));
        // The grid has two spans per row. The span lookup and the scroll listener each receive
        // this activity.
        layoutManager.setSpanSizeLookup(new BrandListSpanSizeLookup(this));
    }

    public void loadBrandHome() {
        // Ignored while another request is loading.
        if (loadState != LoadState.loading) {
            ApiService.getInstance(context).getMerchantBrandList(messageHandler, merchantId, brandId, brandInfoRequestCode);
            loadState = LoadState.loading;
        }
    }

    public void loadProducts() {
        if (loadState != LoadState.loading) {
            requestedKeyword = searchKeyword;
            requestedOffset = offset;
            ApiService.getInstance(context).getBrandListByCategory(messageHandler, merchantId, brandId, offset, pageSize, searchKeyword, productRequestCode);
            loadState = LoadState.loading;
        }
    }

    @Override
    public void handleData(Message msg) {
        super.handleData(msg);
        // Every reply hides the loading panel, including a product reply that is then re-requested
        // as out of date.
        loadingDialog.hide();
        RequestHolder holder = (RequestHolder) msg.obj;
        int requestType = holder.requestType;
        Gson gson = new Gson();
        switch (requestType) {
            case brandInfoRequestCode:
                ResponseMerchantHome merchantHome = gson.fromJson(holder.response, ResponseMerchantHome.class);
                if (merchantHome.getStatus() == 0) {
                    // loadState leaves loading before bindBrandHome runs, so the loadProducts call
                    // inside it is not blocked.
                    loadState = LoadState.reachEnd;
                    bindBrandHome(merchantHome);
                } else {
                    ToastUtils.showToast(context, merchantHome.getMessage());
                    loadState = LoadState.loadingFailed;
                }
                break;
            case productRequestCode:
                // Example: page 1 goes out with offset 0 and keyword "". onResult then sets "red",
                // but its loadProducts is dropped as loading. This reply then mismatches, so the
                // request for "red" is sent here.
                if (requestedOffset != offset || !TextUtils.equals(requestedKeyword, searchKeyword)) {
                    // The reply belongs to an earlier keyword or page; request the current one.
                    loadState = LoadState.loadingSuccess;
                    loadProducts();
                    break;
                }
                ResponseMerchantHome brandList = gson.fromJson(holder.response, ResponseMerchantHome.class);
                if (brandList.getStatus() == 0) {
                    ArrayList<Product> list = brandList.getProductList();
                    int count = list == null ? 0 : list.size();
                    if (list != null) {
                        if (count > 0) {
                            products.addAll(list);
                            // Example with pageSize 20: a full page of 20 moves offset from 0 to
                            // 20 and leaves loadingSuccess for more. A later page of 7 moves it to
                            // 27 and sets reachEnd.
                            offset += count;
                            // The adapter is made on the first non-empty page and only refreshed
                            // afterwards, because it keeps the products list.
                            if (productAdapter == null) {
                                productAdapter = new BrandDetailAdapter(context, products, brand, recommendations, categories, this);
                                recyclerView.setAdapter(productAdapter);
                            } else {
                                productAdapter.notifyDataSetChanged();
                            }
                            if (count < pageSize) {
                                loadState = LoadState.reachEnd;
                            } else {
                                loadState = LoadState.loadingSuccess;
                            }
                        } else {
                            // An empty or null page also ends paging.
                            loadState = LoadState.reachEnd;
                        }
                    } else {
                        loadState = LoadState.reachEnd;
                    }
                } else {
                    ToastUtils.showToast(context, brandList.getMessage());
                    loadState = LoadState.loadingFailed;
                }
                break;
        }
    }

    public void bindBrandHome(ResponseMerchantHome merchantHome) {
        // brandId is replaced by the brand's own ID, and searchKeyword starts as an empty string
        // for the first page.
        brand = merchantHome.getBrand();
        titleBar.setTitle(brand.getName());
        recommendations = merchantHome.getRecommendList();
        searchKeyword = "";
        brandId = brand.getBrandId();
        // With no products in the home reply, no page is requested. The adapter then shows the
        // empty products list with the brand, the recommendations and the still-empty categories.
        if (merchantHome.getProductList() == null || merchantHome.getProductList().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(R.string.empty_no_commodity);
            productAdapter = new BrandDetailAdapter(context, products, brand, recommendations, categories, this);
            recyclerView.setAdapter(productAdapter);
        } else {
            emptyView.setVisibility(View.GONE);
            categories = merchantHome.getCatgoryList();
            loadProducts();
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
        // Failure and network error both hide the panel; they differ only in the state stored.
        loadState = LoadState.networkError;
        loadingDialog.hide();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(android.R.anim.fade_in, R.anim.zoom_exit);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // left_image closes the screen with the same transition as Back.
            case R.id.left_image:
                finish();
                overridePendingTransition(android.R.anim.fade_in, R.anim.zoom_exit);
                break;
        }
    }

    @Override
    public void onResult(String result) {
        // Without a network the current list stays on screen, and loadState becomes networkError,
        // which does not block a later loadProducts.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, R.string.setting_network_error);
            loadState = LoadState.networkError;
            return;
        }
        searchKeyword = result;
        // The list and offset are reset so the new keyword starts from its first page. If a load
        // is already running, this call is dropped, and the stale-reply check in handleData sends
        // the request instead.
        products.clear();
        if (productAdapter != null) {
            productAdapter.notifyDataSetChanged();
        }
        offset = 0;
        loadProducts();
    }
}
