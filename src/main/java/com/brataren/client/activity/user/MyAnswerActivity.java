/*
 * Shows the answers belonging to the user id stored in UserPrefs as a paged vertical list with
 * pull-to-refresh. onCreate builds the views, requests the first page and then attaches the
 * refresh listener. Each reply reaches handleData, which appends the page to products, advances
 * the offset start and sets loadState. loadState lets only one request run at a time. Tapping a
 * row opens AnswerDetailActivity for a result, and onActivityResult then either removes that row
 * or clears the list and reloads it from offset zero.
 */
package com.brataren.client.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.Gson;
import com.brataren.bean.TopicProduct;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.client.activity.AnswerDetailActivity;
import com.brataren.client.activity.JsonSwipeBackActivity;
import com.brataren.client.activity.LoadState;
import com.brataren.client.adapter.TopicListAdapter;
import com.brataren.client.listener.ItemSelectListener;
import com.brataren.model.http.response.ResponseTaHome;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.OverlayPanel;
import com.brataren.util.ToastUtils;
import com.brataren.util.ToolbarHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的回答
 */
public class MyAnswerActivity extends JsonSwipeBackActivity implements
        View.OnClickListener, ItemSelectListener {

    /**
     * onItemChanged passes this to startActivityForResult, but onActivityResult matches the
     * literal 1008, so the two must be changed together.
     */
    public final int requestCode = 1008;
    private Context context;

    /**
     * 头部标题栏
     */
    private ToolbarHolder titleBar;

    /**
     * 下拉刷新
     */
    private MaterialRefreshLayout refreshLayout;

    /**
     * 提交等待层
     */
    private OverlayPanel progressHelper;

    LinearLayoutManager layoutManager;
    /**
     * 页面加载起点
     */
    int start = 0;

    /**
     * 每次加载数量
     */
    private int pageSize = 10;
    private RecyclerView recyclerView;

    /**
     * 列表为空的显示布局
     */
    private RelativeLayout emptyLayout;
    private ImageView backButton, emptyImage;
    private TextView titleText;
    private int pageIndex = 0;

    /**
     * Set in onItemChanged before the detail screen opens; onActivityResult removes this index, so
     * it has to still point at the row that was opened.
     */
    private int clickedPosition = 0;

    /**
     * Handed to the adapter when it is built and only ever changed in place, with an adapter
     * notify call after each change.
     */
    List<TopicProduct> products = new ArrayList<TopicProduct>();//列表数据
    TopicListAdapter adapter;
    private int userId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_answer);
        context = this;
        initViews();
        requestMyAnswers();
        setRefreshListener();
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        // The overlay stays up until handleData, handleFailure or handleNetworkError hides it.
        progressHelper = new OverlayPanel(this);
        progressHelper.show();
        backButton = (ImageView) findViewById(R.id.toolbar_back);
        refreshLayout = (MaterialRefreshLayout) findViewById(R.id.refresh_layout);
        emptyLayout = (RelativeLayout) findViewById(R.id.layout_no_data);
        titleText = (TextView) findViewById(R.id.centerText);
        emptyImage = (ImageView) findViewById(R.id.nodata_image);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        titleBar = new ToolbarHolder(MyAnswerActivity.this, MyAnswerActivity.this);
        titleBar.setTitle("我的回答");
        titleText.setText(R.string.no_answer);
        emptyImage.setImageResource(R.drawable.nonkowledge);
        backButton.setOnClickListener(this);
        start = 0;

        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);


        userId = UserPrefs.getUserId(context);
        adapter = new TopicListAdapter(context,
                null, products, false, MyAnswerActivity.this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new MyAnswerScrollListener(this));
        // Kept hidden during the first load so the "no answers" layout appears only once a
        // successful reply leaves the list empty.
        hideEmpty();
    }

    /**
     * 请求列表数据
     */
    protected void requestMyAnswers() {
        // Calls made while a reply is pending are dropped, so pages cannot be fetched twice or out
        // of order; reachEnd does not block a call here.
        if (loadState != LoadState.loading) {
            int reqType = 101;
            // handleData picks out this reply by the 101 tag returned in
            // RequestHolder.requestType.
            ApiService.getInstance(context).getTaHome(messageHandler, userId, start, pageSize, 4, reqType);
            loadState = LoadState.loading;
        }

    }


    private void setRefreshListener() {
        refreshLayout.setMaterialRefreshListener(new MyAnswerRefreshListener(this));
    }

    @Override
    public void handleData(Message msg) {
        super.handleData(msg);
        progressHelper.hide();
        RequestHolder requestHolder = (RequestHolder) msg.obj;
        int reqType = requestHolder.requestType;
        Gson mgson = new Gson();
        switch (reqType) {
            case 101: {
                ResponseTaHome response = mgson.fromJson(
                        requestHolder.response, ResponseTaHome.class);
                // Status 0 is success. A null product list counts as an empty page, so start stays
                // the same and the state becomes reachEnd.
                if (response.getStatus() == 0) {
                    List<TopicProduct> tmps = new ArrayList<TopicProduct>();
                    if (response.getProductList() != null) {
                        tmps = response.getProductList();

                    }

                    products.addAll(tmps);
                    if (products.size() > 0) {
                        hideEmpty();
                    } else {
                        showEmpty();
                    }
                    adapter.notifyDataSetChanged();
                    // start always equals products.size(). Example: a first page of 10 gives start
                    // 10 and loadingSuccess; a next page of 4 gives start 14 and reachEnd.
                    start += tmps.size();

                    if (tmps.size() < pageSize) {
                        loadState = LoadState.reachEnd;

                    } else {
                        loadState = LoadState.loadingSuccess;
                    }
                } else {
                    // The server message is shown and loadingFailed is set, which lets the next
                    // call through the guard.
                    ToastUtils
                            .showToast(context,
                                    response.getMessage());
                    loadState = LoadState.loadingFailed;
                }
                stopRefresh();
            }
            break;
        }

    }

    @Override
    public void handleFailure(Message msg) {
        super.handleFailure(msg);
        // The empty layout is hidden so that a failed request does not show the "no answers"
        // screen.
        progressHelper.hide();
        stopRefresh();
        hideEmpty();
    }

    @Override
    public void handleNetworkError(Message msg) {
        super.handleNetworkError(msg);
        progressHelper.hide();
        stopRefresh();
        hideEmpty();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) //此处的 requestCode应与下面result对应的requestCode一致
        {
            case 1008:
                // Example: with 5 rows and clickedPosition 2, the row is removed,
                // notifyItemRemoved(2) runs, and rows 2 to 3 are rebound. If the last row (4) was
                // removed, no range update is needed.
                if (resultCode == 22) {//已删除
                    //把当前点击的这个答案从列表中删除
                    products.remove(clickedPosition);
                    // Keeps start equal to the number of rows held, so the next page follows on
                    // from the shortened list.
                    start--;
                    if (products != null && products.size() != 0) {
                        adapter.notifyItemRemoved(clickedPosition);
                        if (clickedPosition != products.size()) {
                            adapter.notifyItemRangeChanged(clickedPosition, products.size() - clickedPosition);
                        }
                    } else {
                        adapter.notifyDataSetChanged();
                        showEmpty();
                    }
                } else if (resultCode == 11) {//刷新数据
                    if (loadState != LoadState.loading) {
                        progressHelper.show();
                        // Moves the state off reachEnd or loadingFailed before the list and offset
                        // are reset to zero for a full reload.
                        loadState = LoadState.empty;
                        products.clear();
                        start = 0;
                        requestMyAnswers();
                    }
                }
                break;
        }
    }

    /**
     * 结束刷新
     */
    private void stopRefresh() {
        refreshLayout.finishRefresh();
    }

    /**
     * 重写物理后退键
     */
    @Override
    public void onBackPressed() {
        exitActivity();
    }

    /**
     * 关闭当前窗体
     */
    private void exitActivity() {
        finish();
        overridePendingTransition(android.R.anim.fade_in,
                R.anim.zoom_exit);
    }

    private void showEmpty() {
        emptyLayout.setVisibility(View.VISIBLE);
    }

    private void hideEmpty() {
        emptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                exitActivity();
                break;
        }
    }


    @Override
    public void onItemChanged(int pos, int arg, String obj) {
        // pos is stored for onActivityResult, arg is sent as the answer "id" and obj as the
        // "title".
        clickedPosition = pos;
        int answerId = arg;
        Intent it = new Intent(context, AnswerDetailActivity.class);
        it.putExtra("id", answerId);
        it.putExtra("title", obj);
        startActivityForResult(it, requestCode);
        overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
    }
}
