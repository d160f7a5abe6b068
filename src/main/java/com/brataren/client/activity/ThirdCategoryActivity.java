/*
 * Shows the sub-categories of a category as a vertical tab list. For the selected tab, it either
 * places a CategoryBrandFragment in the container for the tab's fourth level or, when the tab has
 * none, opens CommonGridActivity. The categories come from a single request, and its reply builds
 * the adapter and selects the first tab. onTabSelected sets the public childCategories,
 * currentCategoryId and childCount fields before it creates the fragment, and the adapter is given
 * this activity as its SelectionListener.
 */
package com.brataren.client.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brataren.bean.Category;
import com.brataren.bean.SecondaryCategory;
import com.brataren.client.R;
import com.brataren.client.adapter.CategoryAdapter5;
import com.brataren.client.fragment.CategoryBrandFragment;
import com.brataren.client.listener.SelectionListener;
import com.brataren.model.http.response.ResponseSecondaryCategory;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.OverlayPanel;
import com.brataren.util.ToastUtils;
import com.brataren.widget.DividerBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌商家三级列表
 */
public class ThirdCategoryActivity extends JsonSwipeBackActivity implements SelectionListener {
    private Context context;

    // recyclerView：第三级分类列表
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    CategoryAdapter5 categoryAdapter;
    FrameLayout contentContainer;   //第四级分类容器（为Fragment提供外部的布局）

    //第三级分类参数
    public int categoryId;
    public String categoryTitle;

    //第四级分类参数
    public int currentCategoryId;
    public int childCount;

    private OverlayPanel progressHelper;
    public List<Category> childCategories;

    private TextView titleView;
    private ImageView backButton;


    /**
     * Tags the category request so handleData can match its reply.
     */
    private final int categoryRequestCode = 101;
    private final int brandRequestCode = 102;
    CategoryBrandFragment childFragment;

    List<SecondaryCategory> subCategories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_category);

        parseIntent();
        initViews();
        requestCategories();
    }

    /**
     * 接收第上级分类的categoryId，categoryTitle传值
     */
    public void parseIntent() {
        Intent intent = getIntent();
        // -1 when the Intent has no categoryId.
        categoryId = intent.getIntExtra("categoryId", -1);
        categoryTitle = intent.getStringExtra("categoryTitle");
        // Read from the extra key exactly as spelled; onTabSelected overwrites it with the
        // selected tab's child count.
        childCount = intent.getIntExtra("childLLevle3Count", 0);
    }

    /**
     * 初始化各个子控件
     */
    public void initViews() {
        // context is set here, before requestCategories uses it, which is why onCreate calls
        // initViews first.
        context = this;
        progressHelper = new OverlayPanel(this);
        titleView = (TextView) findViewById(R.id.text_title);
        titleView.setText(categoryTitle);

        backButton = (ImageView) findViewById(R.id.button_back);

        progressHelper.show();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_third_category);
        contentContainer = (FrameLayout) findViewById(R.id.container_third_category);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        //启动返回按钮点击监听
        backButton.setOnClickListener(new ThirdCategoryClickListener2(this));
    }

    //请求第三级分类
    public void requestCategories() {
        // loadState stops a second request while one is in flight; it is set to loading once the
        // call has been issued.
        if (loadState == LoadState.loading) {
            return;
        }
        ApiService.getInstance(context).getNextCategory(messageHandler, categoryId, categoryRequestCode);
        loadState = LoadState.loading;
    }

    @Override
    public void handleData(Message msg) {
        super.handleData(msg);
        progressHelper.hide();

        RequestHolder holder = (RequestHolder) msg.obj;
        int requestType = holder.requestType;
        Gson gson = new Gson();

        switch (requestType) {
            case categoryRequestCode:
                ResponseSecondaryCategory responseCategory = gson.fromJson(holder.response, ResponseSecondaryCategory.class);
                if (responseCategory.getStatus() == 0 && responseCategory.getCategoryList() != null) {
                    subCategories = responseCategory.getCategoryList();
                    // The adapter receives this activity as its SelectionListener.
                    categoryAdapter = new CategoryAdapter5(this, subCategories, this);
                    recyclerView.setAdapter(categoryAdapter);
                    // A divider in the divider_color resource is added to the list each time this
                    // reply succeeds.
                    recyclerView.addItemDecoration(new DividerBuilder(this)
                            .setColor(getResources().getColor(R.color.divider_color))
                            .build());
                    // The first tab is selected at once, so if the first category has no children,
                    // the grid opens as soon as the list arrives.
                    onTabSelected(0);
                    loadState = LoadState.loadingSuccess;

                } else {
                    // A non-zero status or a missing list shows the server message, and the tab
                    // list stays empty.
                    ToastUtils.showToast(context, responseCategory.getMessage());
                    loadState = LoadState.loadingFailed;
                }
                break;
        }

    }

    @Override
    public void handleFailure(Message msg) {
        super.handleFailure(msg);
        // Errors only record loadState and hide the overlay.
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
     * 第三层分类选择监听
     */
    @Override
    public void onTabSelected(int position) {
        // position must index subCategories; that entry's id and child list drive both branches
        // below.
        childCategories = subCategories.get(position).getChildList();
        currentCategoryId = subCategories.get(position).getCategoryId();
        // Replaced by the selected tab's child count, for example 3 for a tab with three
        // fourth-level children.
        childCount = childCategories.size();
        if (childCategories.size() > 0) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // Each selection of a tab with children puts a new fragment in place of whatever the
            // container held.
            childFragment = new CategoryBrandFragment();
            transaction.replace(R.id.container_third_category, childFragment);
            // The transaction is committed only while the activity is not finishing.
            if (!isFinishing()) {
                transaction.commit();
            }
        } else {  //没四级时，跳转到品牌商家列表界面
            // With no fourth level, the grid opens for the tapped tab's categoryId; the title
            // and the parent are this screen's own.
            Intent intent = new Intent(this, CommonGridActivity.class);
            intent.putExtra("categoryId", currentCategoryId);
            intent.putExtra("categoryTitle", categoryTitle);
            intent.putExtra("parentId", categoryId);
            intent.putExtra("parentTitle", categoryTitle);
            startActivity(intent);
            overridePendingTransition(R.anim.category_in, android.R.anim.fade_out);

            //初始化界面
            categoryAdapter.setSelectedIndex(0);
            // 第一项本身没有子分类时不再重复选择，避免无限递归
            if (position != 0) {
                onTabSelected(0);
            }
        }
    }

}
