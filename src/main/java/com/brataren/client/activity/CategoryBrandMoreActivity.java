/*
 * Shows the brands of one category in a three-column grid, loaded page by page. The title and
 * category id come from the launching intent. setupList attaches the adapter to the shared brands
 * list and requests the first page, and a scroll listener is given the activity. Each reply
 * appends to brands and advances offset, while loadState records whether another page can be asked
 * for. A full-screen overlay is shown at start and hidden when any reply, failure or network error
 * arrives.
 */
package com.brataren.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brataren.bean.BrandHomeContent;
import com.brataren.client.R;
import com.brataren.client.adapter.BrandHomeAdapter;
import com.brataren.model.http.response.ResponseGetBrandByCategoryId;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.OverlayPanel;
import com.brataren.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryBrandMoreActivity extends BaseActivity2 {
    private ImageView backButton;
    private TextView titleView;
    private TextView rightTextView;
    String title;
    /**
     * Kept as a string and passed unchanged to the API.
     */
    String categoryId;
    private RecyclerView recyclerView;
    private BrandHomeAdapter brandAdapter;
    private OverlayPanel loadingDialog;
    GridLayoutManager layoutManager;
    private final int requestId = 201;
    /**
     * offset counts the brands received so far and is where the next page starts; a pageSize of 39
     * fills 13 rows of three.
     */
    int offset = 0;
    int pageSize = 39;
    /**
     * Same list object the adapter holds, so it must be appended to, never replaced.
     */
    List<BrandHomeContent> brands = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_brand_more);

        // parseIntent comes first because initViews uses title and setupList uses title and
        // categoryId.
        parseIntent();
        initViews();
        setupList();

    }
    public void parseIntent(){
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        categoryId = intent.getStringExtra("categoryId");

    }
    public void initViews(){
        loadingDialog = new OverlayPanel(this);
        loadingDialog.show();
        titleView = (TextView) findViewById(R.id.base_activity_title);
        titleView.setText(title);
        rightTextView = (TextView) findViewById(R.id.base_right_text);
        rightTextView.setVisibility(View.GONE);
        backButton = (ImageView) findViewById(R.id.base_back_button);
        recyclerView = (RecyclerView) findViewById(R.id.brand_more_list);
        backButton.setOnClickListener(new CategoryBrandMoreBackClickListener(this));
    }
    public void  setupList(){
        layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new CategoryBrandMoreScrollListener(this));
        brandAdapter = new BrandHomeAdapter(this, brands , title);
        recyclerView.setAdapter(brandAdapter);
        loadBrands();
    }
    //加载品牌
    public void loadBrands() {
        // Ignored while a page is in flight, so repeated scroll events send only one request.
        if (loadState != PageLoadState.loading) {
            ApiService.getInstance(this).getBrandByCategoryId(handler, categoryId, offset, pageSize,requestId);
            loadState = PageLoadState.loading;
        }
    }
    @Override
    public void onMessageUpdated(Message message) {
        super.onMessageUpdated(message);
        // Hidden on every reply, whatever its id.
        loadingDialog.hide();

        RequestHolder holder = (RequestHolder)message.obj;
        int requestType = holder.requestType;
        Gson gson = new Gson();
        switch (requestType) {
            case requestId:
                ResponseGetBrandByCategoryId response = gson.fromJson(holder.response, ResponseGetBrandByCategoryId.class);
                if (response.getStatus() == 0) {
                    loadState = PageLoadState.loadingSuccess;
                    List<BrandHomeContent> contents = response.getContent();
                    // An empty success page leaves offset unchanged and loadState at
                    // loadingSuccess.
                    if (contents != null && contents.size()>0) {
                        int size = contents == null ? 0 : contents.size();
                        if (size > 0) {
                            brands.addAll(contents);
                            offset += size;
                            brandAdapter.notifyDataSetChanged();
                            // A short page marks the end. Example: pages of 39 and then 12 brands
                            // give offset 39 with loadingSuccess, then offset 51 with reachEnd.
                            if (size < pageSize) {
                                loadState = PageLoadState.reachEnd;
                            } else {
                                loadState = PageLoadState.loadingSuccess;
                            }
                        }
                    }
                } else {
                    // A failure status shows the server message and leaves offset as it was, so a
                    // retry asks for the same page.
                    ToastUtils.showToast(this, response.getMessage());
                    loadState = PageLoadState.loadingFailed;
                }
                break;
        }

    }

    /**
     * 加载失败
     */
    @Override
    public void onLoadingFailed(Message message) {
        super.onLoadingFailed(message);
        // Leaving the loading state lets a later loadBrands call try again.
        loadState = PageLoadState.loadingFailed;
        loadingDialog.hide();
    }

    /**
     * 网络异常
     */
    @Override
    public void onNetworkError(Message message) {
        super.onNetworkError(message);
        loadState = PageLoadState.networkError;
        loadingDialog.hide();
    }


    @Override
    public void onBackPressed() {
        finishWithAnimation();
    }

    public void finishWithAnimation() {
        finish();
        overridePendingTransition(android.R.anim.fade_in, R.anim.fade_out_slow);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
