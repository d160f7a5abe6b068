/*
 * Shows the sub-categories of one parent category in a four-column grid, followed by a paged list
 * of recommended brands. onCreate reads the parent id, title and child count from the Intent,
 * picks a span lookup from that count, and requests the sub-categories. The sub-category reply
 * builds the list and then triggers the first brand page. Both requests share loadState, which
 * stops a new request while one is in flight, and handleData tells the replies apart by request
 * code. Tapping a category opens CommonGridActivity, and tapping a brand opens
 * MerchantHomeActivity.
 */
package com.brataren.client.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brataren.bean.Category;
import com.brataren.bean.CertificatedBrand;
import com.brataren.bean.SecondaryCategory;
import com.brataren.client.CategoryItem;
import com.brataren.client.R;
import com.brataren.client.adapter.CategoryAdapter4;
import com.brataren.client.listener.CategoryClickListener;
import com.brataren.model.http.response.ResponseCertificatedBrandList;
import com.brataren.model.http.response.ResponseSecondaryCategory;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.AnalyticsEvents;
import com.brataren.util.OverlayPanel;
import com.brataren.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 品牌商家二级列表
 *
 */
public class SecondaryCategoryActivity extends JsonSwipeBackActivity implements CategoryClickListener {

    /**
     * -1 when the Intent carries no categoryId; the value is sent unchanged with both requests.
     */
    private int categoryId;
    private String categoryTitle;
    private Context context;
    /**
     * Taken from the caller rather than from the size of the fetched list; it chooses the span
     * lookup and is also handed to the adapter.
     */
    private int childCount;
    private OverlayPanel progressHelper;
    private RecyclerView recyclerView;
    CategoryAdapter4 categoryAdapter;
    private TextView titleView;
    private ImageView backButton;

    /**
     * Rows shown by the adapter: one per sub-category, then a keyword header and one row per
     * brand, appended page by page. showCategories replaces this list each time it runs.
     */
    ArrayList<CategoryItem> items;

    /**
     * These tag each request so handleData can tell the replies apart. They are final and
     * initialised with constants, so they are compile-time constants and can serve as switch case
     * labels.
     */
    private final int categoryRequestCode = 101;
    private final int brandRequestCode = 102;


    /**
     * Sent as the paging offset and advanced by the size of each returned page, so a full first
     * page of 20 brings it to 20.
     */
    int brandOffset = 0;  //品牌偏移量从0开始
    private int pageSize = 20;  //每页品牌数量


    List<SecondaryCategory> categories = new ArrayList<SecondaryCategory>();
    /**
     * Brands received so far; appendBrands checks whether this list is still empty to decide
     * whether to add the header row.
     */
    private List<CertificatedBrand> brands = new ArrayList<>();

    GridLayoutManager gridLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondary_category);

        context = this;
        parseIntent();
        initViews();
        requestCategories();
    }

    /**
     * 接收第一级分类的categoryId，categoryTitle传值
     */
    public void parseIntent() {
        Intent intent = getIntent();
        categoryId = intent.getIntExtra("categoryId", -1);
        categoryTitle = intent.getStringExtra("categoryTitle");
        childCount = intent.getIntExtra("childCount", 0);
    }

    /**
     * 初始化子控件
     */
    public void initViews() {
        progressHelper = new OverlayPanel(this);
        titleView = (TextView) findViewById(R.id.text_title);
        titleView.setText(categoryTitle);
        backButton = (ImageView)findViewById(R.id.button_back);

        progressHelper.show();
        //recyclerView初始化
        recyclerView = (RecyclerView)findViewById(R.id.recycler_secondary_category);
        // Four columns; when no span lookup is set, each item takes one column.
        gridLayoutManager = new GridLayoutManager(this, 4);

        /**
         * 根据二级分类列表的大小，来设置列表项的占格比
         */
        if (childCount > 0 && childCount <= 5) {
            gridLayoutManager.setSpanSizeLookup(new SecondaryCategoryGridSpanLookup(this));
        } else if (childCount >= 6 && childCount <= 16) {
            gridLayoutManager.setSpanSizeLookup(new SecondaryCategoryTypeSpanLookup(this));
        } else if (childCount > 16) {
            gridLayoutManager.setSpanSizeLookup(new SecondaryCategoryFullSpanLookup(this));
        }

        recyclerView.setLayoutManager(gridLayoutManager);

        //启动返回按钮点击监听
        backButton.setOnClickListener(new SecondaryCategoryClickListener(this));
        //启动列表滚动监听
        recyclerView.addOnScrollListener(new SecondaryCategoryScrollListener(this));

    }

    /**
     * 请求二级品牌分类
     */
    public void requestCategories() {

        // loadState is shared by both requests, so this also refuses to start while a brand page
        // is loading.
        if (loadState == LoadState.loading) {
            return;
        }

        ApiService.getInstance(context).getNextCategory(messageHandler, categoryId, categoryRequestCode);
        // Marked as loading once the call is issued, so a second call made before the reply
        // arrives returns early.
        loadState = LoadState.loading;
    }


    /**
     * 请求二级品牌商家
     */
    public void requestBrands() {
        if (loadState == LoadState.loading) {
            return;
        }

        ApiService.getInstance(context).getCertificatedBrandList(messageHandler, categoryId, brandOffset, pageSize, brandRequestCode);
        loadState = LoadState.loading;
    }

    @Override
    public void handleData(Message msg) {
        super.handleData(msg);
        // Hidden on every reply, so the overlay shown in initViews goes away when the first
        // response arrives.
        progressHelper.hide();

        // msg.obj is cast to a RequestHolder, which carries the raw JSON and the request code the
        // request was sent with.
        RequestHolder holder = (RequestHolder) msg.obj;
        int requestType = holder.requestType;
        Gson gson = new Gson();

        switch (requestType) {
            case categoryRequestCode:
                ResponseSecondaryCategory responseCategory = gson.fromJson(holder.response, ResponseSecondaryCategory.class);
                if (responseCategory.getStatus() == 0 && responseCategory.getCategoryList() != null) {
                    categories = responseCategory.getCategoryList();
                    // loadState must leave loading before requestBrands runs; otherwise its guard
                    // would return without sending the first brand request.
                    loadState = LoadState.loadingSuccess;
                    showCategories(categories);
                    requestBrands();
                } else {
                    // A non-zero status or a missing list shows the server message, leaves the
                    // grid unbuilt and sends no brand request.
                    ToastUtils.showToast(context, responseCategory.getMessage());
                    loadState = LoadState.loadingFailed;
                }

                break;

            case brandRequestCode:
                ResponseCertificatedBrandList responseCertificatedBrandList = gson.fromJson(holder.response, ResponseCertificatedBrandList.class);
                if (responseCertificatedBrandList.getStatus() == 0) {
                    List<CertificatedBrand> newCertificatedBrand = responseCertificatedBrandList.getCertificatedBrandList();

                    if (newCertificatedBrand != null) {
                        int resultLen = newCertificatedBrand == null ? 0 : newCertificatedBrand.size();
                        if (resultLen > 0) {
                            // appendBrands must run before brands.addAll, because it adds the
                            // header row only while brands is still empty, that is, for the first
                            // non-empty page.
                            appendBrands(newCertificatedBrand);
                            brands.addAll(newCertificatedBrand);
                            // Paging example with pageSize 20: a page of 20 sets the offset to 20
                            // and loadingSuccess; a following page of 7 sets it to 27 and
                            // reachEnd, since a short page means there are no more brands.
                            brandOffset += resultLen;
                            if (resultLen < pageSize) {
                                loadState = LoadState.reachEnd;
                            } else {
                                loadState = LoadState.loadingSuccess;
                            }
                        } else {
                            // An empty or null brand list also counts as the end of the brands.
                            loadState = LoadState.reachEnd;
                        }
                    } else {
                        loadState = LoadState.reachEnd;
                    }


                } else {
                    ToastUtils.showToast(context, responseCertificatedBrandList.getMessage());
                    loadState = LoadState.loadingFailed;
                }

                break;
        }

    }

    /**
     * 刷新二级品牌
     */
    public void showCategories(List<SecondaryCategory> datas) {

        // Always builds a new list and a new adapter, so any brand rows appended earlier are
        // dropped.
        items = new ArrayList<>();

        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                // Each SecondaryCategory is copied into a Category with only its id, name and logo
                // before being wrapped as an item.
                Category category = new Category();
                category.setCategoryId(datas.get(i).getCategoryId());
                category.setName(datas.get(i).getName());
                category.setLogo(datas.get(i).getLogo());
                CategoryItem categoryitem = CategoryItem.ofCategory(category);
                items.add(categoryitem);

            }
        }


        // The adapter is created even when datas is null or empty, because appendBrands later
        // notifies categoryAdapter.
        categoryAdapter = new CategoryAdapter4(items, context, this.childCount, 1, this);
        recyclerView.setAdapter(categoryAdapter);
    }

    /**
     * 刷新品牌商家
     */
    public void appendBrands(List<CertificatedBrand> datas) {

        // The header row is added once, before the first page of brands; later pages find brands
        // non-empty and skip it.
        if ((brands == null || brands.size() == 0) && datas != null && datas.size() > 0) {
            CategoryItem categoryItem = CategoryItem.ofKeyword("推荐品牌");
            items.add(categoryItem);
        }

        // handleData calls this only with a non-empty list, so datas is not null at this point.
        for (int i = 0; i < datas.size(); i++) {

            CategoryItem certificateItem = CategoryItem.ofCertificatedBrand(datas.get(i));
            items.add(certificateItem);

        }

        categoryAdapter.notifyDataSetChanged();

    }


    @Override
    public void handleFailure(Message msg) {
        super.handleFailure(msg);
        // Failures only record loadState and hide the overlay; nothing is retried here.
        loadState = LoadState.loadingFailed;
        progressHelper.hide();
    }

    @Override
    public void handleNetworkError(Message msg) {
        super.handleNetworkError(msg);
        loadState = LoadState.networkError;
        progressHelper.hide();
    }


    public void closeWithAnimation() {
        finish();
        overridePendingTransition(android.R.anim.fade_in, R.anim.category_out);
    }

    @Override
    public void onBackPressed() {
        closeWithAnimation();
    }

    /**
     * 二级品牌的item选择（点击）监听
     *
     * @param categoryId    分类Id
     * @param categoryTitle 分类标题
     */
    @Override
    public void onCategoryClick(int categoryId, String categoryTitle) {
        // The analytics event records the tapped category id under parentIndex, together with its
        // title, before the grid opens.
        Map categoryMap = new HashMap<>();
        categoryMap.put("parentIndex", categoryId);
        categoryMap.put("title", categoryTitle);
        MobclickAgent.onEvent(context, AnalyticsEvents.categorySecond, categoryMap);
        openCommonGrid(categoryId, categoryTitle);


    }


    /**
     * 品牌商家的item选择（点击）监听
     *
     * @param brandId    品牌Id
     * @param merchantId 商家Id
     */
    @Override
    public void onBrandClick(int brandId, int merchantId) {
        Intent intent = new Intent(this, MerchantHomeActivity.class);
        intent.putExtra("merchantId", merchantId);
        intent.putExtra("brandId", brandId);
        startActivity(intent);
        overridePendingTransition(R.anim.category_in, android.R.anim.fade_out);

    }

    private void openCommonGrid(int categoryId, String categoryTitle) {
        // The tapped category becomes the grid's category, and this screen's own id and title are
        // sent as its parent.
        Intent intent = new Intent(context, CommonGridActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("categoryTitle", categoryTitle);
        intent.putExtra("parentId", this.categoryId);
        intent.putExtra("parentTitle", this.categoryTitle);
        startActivity(intent);
        overridePendingTransition(R.anim.category_in, android.R.anim.fade_out);

    }


}
