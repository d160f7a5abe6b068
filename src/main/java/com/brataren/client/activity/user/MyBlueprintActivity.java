/*
 * Shows the stored user's blueprints in a two-column staggered grid with paging and
 * pull-to-refresh, and lets each card be liked. Page requests (tag 101) and like requests (tag
 * 102) share the inherited loadState, so only one of either kind can be pending at once.
 * handleData routes each reply by its tag. Paging appends to products and advances start, while a
 * like updates one card in place. Opening a card starts BlueprintDetailActivity for a result; a
 * deletion result removes that card, and a refresh result reloads from zero when the network is
 * available.
 */
package com.brataren.client.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.Gson;
import com.brataren.bean.TopicProduct;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.client.activity.BlueprintDetailActivity;
import com.brataren.client.activity.JsonSwipeBackActivity;
import com.brataren.client.activity.LoadState;
import com.brataren.client.adapter.TopicProductAdapter;
import com.brataren.client.listener.IndexListener;
import com.brataren.model.http.response.ResponseEmpty;
import com.brataren.model.http.response.ResponseTaHome;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.NetworkUtil;
import com.brataren.util.OverlayPanel;
import com.brataren.util.ToastUtils;
import com.brataren.util.ToolbarHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的晒图
 */
public class MyBlueprintActivity extends JsonSwipeBackActivity implements
        View.OnClickListener, IndexListener {

    /**
     * Sent with startActivityForResult in openBlueprintDetail; onActivityResult matches the
     * literal 1006, so the two must stay the same.
     */
    public final int requestCode = 1006;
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

    StaggeredGridLayoutManager layoutManager;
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
    /**
     * Index of the card whose like is pending. It is set in onSupportClick and read by the 102
     * reply, and it is kept apart from pendingPosition so a like and a detail result do not
     * overwrite each other's row.
     */
    private int clickedPosition = 0;
    /**
     * Paging state before the pending like request, restored by its reply.
     */
    private LoadState stateBeforeLike = LoadState.empty;
    /**
     * Index of the card opened in detail; onActivityResult removes this row when a deletion is
     * reported.
     */
    public int pendingPosition = 0;
    List<TopicProduct> products = new ArrayList<TopicProduct>();//列表数据
    TopicProductAdapter adapter;
    private int userId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_blueprint);
        context = this;
        initViews();
        requestMyBlueprints();
        setRefreshListener();
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        progressHelper = new OverlayPanel(this);
        progressHelper.show();
        backButton = (ImageView) findViewById(R.id.toolbar_back);
        refreshLayout = (MaterialRefreshLayout) findViewById(R.id.refresh_layout);
        emptyLayout = (RelativeLayout) findViewById(R.id.layout_no_data);
        titleText = (TextView) findViewById(R.id.centerText);
        emptyImage = (ImageView) findViewById(R.id.nodata_image);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        titleBar = new ToolbarHolder(MyBlueprintActivity.this, MyBlueprintActivity.this);
        titleBar.setTitle("我的晒图");
        titleText.setText(R.string.no_blueprint);
        emptyImage.setImageResource(R.drawable.noads);
        backButton.setOnClickListener(this);
        start = 0;

        // Two columns, stacked vertically.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);


        userId = UserPrefs.getUserId(context);
        adapter = new TopicProductAdapter(context, products, MyBlueprintActivity.this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new MyBlueprintScrollListener(this));
        hideEmpty();

    }

    /**
     * 请求列表数据
     */
    protected void requestMyBlueprints() {
        // Because like requests also set loadState to loading, a page request made while a like is
        // pending is dropped, and the reverse holds too.
        if (loadState != LoadState.loading) {
            int reqType = 101;
            ApiService.getInstance(context).getTaHome(messageHandler, userId, start, pageSize, 3, reqType);
            loadState = LoadState.loading;
        }
    }


    private void setRefreshListener() {
        refreshLayout.setMaterialRefreshListener(new MyBlueprintRefreshListener(this));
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
                    // start always equals products.size(). Example: pages of 10 and then 3 leave
                    // start at 13 with reachEnd.
                    start += tmps.size();

                    if (tmps.size() < pageSize) {
                        loadState = LoadState.reachEnd;

                    } else {
                        loadState = LoadState.loadingSuccess;
                    }
                } else {
                    ToastUtils
                            .showToast(context,
                                    response.getMessage());
                    loadState = LoadState.loadingFailed;
                }
                stopRefresh();
            }
            break;
            // Reply to a like. On status 0 the card at clickedPosition gains one like (for example
            // 7 becomes 8) and is marked supported.
            case 102: {
                ResponseEmpty response = mgson.fromJson(
                        requestHolder.response, ResponseEmpty.class);
                if (response.getStatus() == 0) {
                    int count = products.get(clickedPosition).getLikeCount() + 1;
                    products.get(clickedPosition).setLikeCount(count);
                    products.get(clickedPosition).setIsSupport(1);
                    adapter.notifyDataSetChanged();
                }
                // The state saved before the like is restored whatever the status, so paging
                // continues as it was; the server message is shown either way.
                loadState = stateBeforeLike;
                ToastUtils.showToast(context, response.getMessage());
            }
            break;
        }

    }

    @Override
    public void handleFailure(Message msg) {
        super.handleFailure(msg);
        progressHelper.hide();
        stopRefresh();
        // Hidden so a failure does not show the "no blueprint" layout.
        hideEmpty();
    }

    @Override
    public void handleNetworkError(Message msg) {
        super.handleNetworkError(msg);
        progressHelper.hide();
        stopRefresh();
        hideEmpty();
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
    public void onSupportClick(int index) {
        // The source id is read before the guard, so index must be a valid row even when the like
        // is dropped.
        int sourceId = products.get(index).getSourceId();
        if (loadState != LoadState.loading) {
            int reqType = 102;
            clickedPosition = index;
            // Saves the paging state, for example reachEnd, so that the 102 reply can undo the
            // temporary loading state set below.
            stateBeforeLike = loadState;
            ApiService.getInstance(context).addProductSupport(messageHandler,
                    UserPrefs.getTicket(context),
                    sourceId, reqType);
            loadState = LoadState.loading;
        }

    }

    @Override
    public void onBlueprintClick(int originPos, int arg) {
        // originPos names the row to remove later; arg is what the detail screen receives as "id".
        pendingPosition = originPos;
        openBlueprintDetail(arg);
    }

    public void openBlueprintDetail(int index) {
        Intent it = new Intent(context, BlueprintDetailActivity.class);
        // The parameter is sent as the "id" extra, not used as a list position.
        it.putExtra("id", index);
        startActivityForResult(it, requestCode);
        overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) //此处的 requestCode应与下面result对应的requestCode一致
        {
            case 1006:
                if (resultCode == 22) {//已删除
                    //把当前点击的这张晒图从列表中删除
                    products.remove(pendingPosition);
                    start--;
                    if (products != null && products.size() != 0) {
                        adapter.notifyItemRemoved(pendingPosition);
                        if (pendingPosition != products.size()) {
                            adapter.notifyItemRangeChanged(pendingPosition, products.size() - pendingPosition);
                        }
                    } else {
                        adapter.notifyDataSetChanged();
                        showEmpty();
                    }
                } else if (resultCode == 11) {//刷新数据
                    // The network is checked before clearing, so that offline the current cards
                    // stay visible and only a toast appears.
                    if (NetworkUtil.isNetworkAvailable(context)) {
                        if (loadState != LoadState.loading) {
                            progressHelper.show();
                            loadState = LoadState.empty;
                            products.clear();
                            start = 0;
                            requestMyBlueprints();
                        }
                    } else {
                        ToastUtils.showToast(context, R.string.network_error);
                    }
                }
                break;
        }
    }
}
