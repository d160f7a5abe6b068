/*
 * Two-pane category browser: a list of first-level categories beside a single-column list of their
 * next-level entries. onCreate sets up both lists and requests the first-level categories while a
 * progress dialog is shown. When they arrive, the first category becomes the selection and its
 * next-level entries are requested. Replies come back through handleData, keyed by the request id
 * in RequestHolder, and loadState serves as one in-flight guard shared by all requests. Tapping a
 * category opens CommonGridActivity, passing the selected first-level category as its parent.
 */
package com.brataren.client.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.brataren.bean.Category;
import com.brataren.bean.SecondaryCategory;
import com.brataren.client.R;
import com.brataren.client.adapter.CategoryAdapter5;
import com.brataren.client.adapter.SecondaryCategoryAdapter;
import com.brataren.client.listener.CategoryClickListener;
import com.brataren.client.listener.SelectionListener;
import com.brataren.model.http.response.ResponseCategoryList;
import com.brataren.model.http.response.ResponseSecondaryCategory;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.widget.DividerBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类页 任务列表如下:
 *    1. 初始化视图
 *    2. 初始化适配器
 *    3. 加载一级数据
 *    4. 加载二级级数据
 */
public class CategoryActivity extends JsonSwipeBackActivity implements SelectionListener, CategoryClickListener {
    CategoryAdapter5 primaryAdapter;
    SecondaryCategoryAdapter secondaryAdapter;

    RecyclerView categoryList;
    RecyclerView secondaryList; // 二级分类

    ImageView backButton;
    ProgressDialog progressDialog;

    List<Category> categories;

    int selectedPosition = 0;  // 选中的一级分类
    /**
     * Ids echoed back in RequestHolder.requestType so handleData can tell replies apart;
     * loadSecondaryCategories sends its request under brandRequestId.
     */
    private final int categoryRequestId = 114;
    private final int secondaryRequestId = 115;
    private final int brandRequestId = 116;
    ProgressBar progressBar;

    /**
     * Id and name of the first-level category treated as selected, sent to CommonGridActivity as
     * the parent.
     */
    int selectedCategoryId;
    String selectedCategoryName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        initViews();
        loadCategories();
    }

    private void initViews(){
        progressBar = (ProgressBar) findViewById(R.id.category_progress_bar);
        categoryList = (RecyclerView) findViewById(R.id.category_primary_category);
        secondaryList = (RecyclerView) findViewById(R.id.category_with_brands_list);
        categoryList.setLayoutManager( new LinearLayoutManager(this) );
        // The secondary adapter starts with an empty list so the view has an adapter before data
        // arrives; replies fill it through updateData.
        secondaryList.setLayoutManager(new GridLayoutManager(this, 1)); //单列模式
        ArrayList<SecondaryCategory> data = new ArrayList<>();
        secondaryAdapter = new SecondaryCategoryAdapter(data, this, secondaryList, this);
        secondaryList.setAdapter(secondaryAdapter);
        categoryList.addItemDecoration(new DividerBuilder(this).build());
        backButton = (ImageView) findViewById(R.id.base_back_button);
        backButton.setOnClickListener(new CategoryBackClickListener(this));
    }


    // 请求一级分类数据
    private void loadCategories(){
        // Skipped while loadState is loading. The progress dialog created here is the one
        // hideProgress later dismisses.
        if (loadState != LoadState.loading) {
            ApiService.getInstance(this).getFirstLevelCategory(messageHandler, categoryRequestId);
            loadState = LoadState.loading;
            showProgress();
        }
    }

    // 一级栏目选中时,记录选中位置
    @Override
    public void onTabSelected(int position) {
        // Only records the position, which is passed to updateData with later next-level replies.
        selectedPosition = position;
        if (loadState != LoadState.loading) {
        }
    }

    // 根据一级分类的选中Id,获取二级分类数据
    private void loadSecondaryCategories(int categoryId) {
        // Sends only when nothing is loading; handleData clears loading before calling this on the
        // first-level reply.
        if (loadState != LoadState.loading) {
            // 获取二级品类
            ApiService.getInstance(this).getNextCategory(messageHandler, categoryId, brandRequestId);
        }
        loadState = LoadState.loading;
    }


    @Override
    public void onCategoryClick(int categoryId, String title) {
        // 直接打开页面
        openCommonGrid(categoryId, title);
    }

    @Override
    public void onBrandClick(int categoryId, int brandId) {

    }


    @Override
    public void handleData(Message message) {
        super.handleData(message);

        RequestHolder holder = (RequestHolder) message.obj;
        int requestId = holder.requestType;
        Gson gson = new Gson();
        String response = holder.response;
        switch (requestId) {
            case categoryRequestId:
                ResponseCategoryList categoryResponse = gson.fromJson(response, ResponseCategoryList.class);
                // Success needs status 0 and a non-null list; the list must also be non-empty,
                // since its first entry is read directly below.
                if (categoryResponse.getStatus() == 0 && categoryResponse.getCategoryList() != null) {
                    categories = categoryResponse.getCategoryList();
                    primaryAdapter = new CategoryAdapter5(this, categories, this);
                    categoryList.setAdapter(primaryAdapter);
                    // Marked done before loadSecondaryCategories is called, so that method's
                    // loading guard lets the next request through.
                    loadState = LoadState.loadingSuccess;
                    selectedCategoryId = categories.get(0).getCategoryId();
                    selectedCategoryName = categories.get(0).getName();
                    loadSecondaryCategories(categories.get(0).getCategoryId());
                } else {
                    // A failed reply or a null list still clears loading, so another load can
                    // start, and dismisses the dialog.
                    loadState = LoadState.loadingSuccess;
                    hideProgress();
                }
                break;
            case secondaryRequestId:
                ResponseSecondaryCategory secondaryCategory = gson.fromJson(response, ResponseSecondaryCategory.class);
                if (secondaryCategory.getStatus() == 0 && secondaryCategory.getCategoryList() != null) {
                    List<SecondaryCategory> list = secondaryCategory.getCategoryList();
                    // With no next-level entries, the selected first-level category itself is
                    // opened in the grid; the adapter still receives the empty list.
                    if (list == null || list.size() <= 0) {
                        openCommonGrid(selectedCategoryId, selectedCategoryName);
                    }
                    secondaryAdapter.updateData(list, selectedPosition);
                }
                // Swaps the inline progress bar for the next-level list.
                showContent();
                loadState = LoadState.loadingSuccess;
                break;
            case brandRequestId:
                // Next-level entries for the selected category arrive under this id; dismissing
                // the dialog here ends the load started in onCreate.
                ResponseSecondaryCategory brandCategory = gson.fromJson(response, ResponseSecondaryCategory.class);
                if (brandCategory.getStatus() == 0 && brandCategory.getCategoryList() != null) {
                    List<SecondaryCategory> brandList = brandCategory.getCategoryList();
                    secondaryAdapter.updateData(brandList, selectedPosition);
                }
                hideProgress();
                loadState = LoadState.loadingSuccess;
                break;
        }
    }

    private void openCommonGrid(int categoryId, String title) {
        Intent intent = new Intent(this, CommonGridActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("categoryTitle", title);
        // The parent fields come from the selected first-level category, whichever categoryId is
        // opened.
        intent.putExtra("parentId", selectedCategoryId);
        intent.putExtra("parentTitle", selectedCategoryName);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_in, android.R.anim.fade_out);
    }

    @Override
    public void handleFailure(Message message) {
        super.handleFailure(message);
        // Leaving the loading state lets a later request start.
        loadState = LoadState.loadingFailed;
        showContent();
        hideProgress();
    }

    @Override
    public void handleNetworkError(Message message) {
        super.handleFailure(message);
        showContent();
        hideProgress();
        // Network errors are recorded as a separate state, which also lets a later request start.
        loadState = LoadState.networkError;
    }

    private void showProgress(){
        progressDialog = ProgressDialog.show(this, "正在加载数据...", "请稍候...", false);
    }

    /**
     * Relies on showProgress having run; loadCategories calls it before any reply can arrive.
     */
    private void hideProgress(){
        progressDialog.dismiss();
    }


    private void showContent() {
        progressBar.setVisibility(View.GONE);
        secondaryList.setVisibility(View.VISIBLE);
    }

    final void back() {
        finish();
        // Enter animation 0 means the screen underneath appears without one, while this one fades
        // out.
        overridePendingTransition(0, R.anim.fade_out_slow);
    }

    @Override
    public void onBackPressed() {
        back();
    }
}
