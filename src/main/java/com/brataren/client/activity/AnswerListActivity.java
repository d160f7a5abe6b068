/*
 * Shows a paged list of answers for one topic, whose id comes from the launching intent, and lets
 * the user open, publish or reload answers. onCreate reads the id, builds the views and sends the
 * first page request. The reply arrives in handleData, which appends the page to the products list
 * that the single TopicDetailAdapter reads directly. loadState is read and set here but declared
 * in the parent activity; it blocks a second request while one is in flight and records when the
 * last page has been reached. Results from the detail, publish and login screens either patch the
 * list in place or clear it and load again from the start.
 */
package com.brataren.client.activity;

import android.app.Activity;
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

import com.google.gson.Gson;
import com.brataren.bean.Topic;
import com.brataren.bean.TopicProduct;
import com.brataren.bean.User;
import com.brataren.client.R;
import com.brataren.client.activity.user.LoginActivity;
import com.brataren.client.adapter.TopicDetailAdapter;
import com.brataren.client.listener.ItemSelectListener;
import com.brataren.model.http.response.ResponseAnswerList;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.AnalyticsEvents;
import com.brataren.util.NetworkUtil;
import com.brataren.util.OverlayPanel;
import com.brataren.util.ToastUtils;
import com.brataren.widget.VerticalSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnswerListActivity extends JsonSwipeBackActivity implements ItemSelectListener {

    VerticalSwipeRefreshLayout refreshLayout;

    RelativeLayout progressLayout;

    LinearLayoutManager layoutManager;

    private RecyclerView recyclerView;

    Context context;

    private TextView titleView;

    /**
     * Falls back to 0 when the intent carries no "topicid" extra, and that 0 is then sent to the
     * server unchanged.
     */
    private Integer topicId;

    private TopicDetailAdapter adapter;

    private OverlayPanel loadingDialog;

    /**
     * Answer total reported by the server and shown in the adapter's first row; it is decremented
     * locally when an answer is deleted.
     */
    private int answerCount;

    /**
     * Request code 202 tags the list request so handleData can match its response; 203, 204 and
     * 1008 tag the screens started for a result and are matched in onActivityResult.
     */
    private final int requestAnswerList = 202;

    private final int requestLogin = 204;

    private final int requestPublish = 203;

    public final int requestAnswerDetail = 1008;

    /**
     * Offset sent with each list request. It grows by each page's size, drops by one on a deletion
     * and resets to 0 on reload, so it tracks the number of answers held in products.
     */
    int loadedCount = 0;

    private int pageSize = 40;

    /**
     * Shared by reference with the adapter, so addAll, remove and clear here change what the list
     * shows once a notify call is made.
     */
    private List<TopicProduct> products = new ArrayList<>();

    private Topic topic = null;

    private int page = 0;

    private User user = null;

    private ImageView backButton;

    private RelativeLayout publishLayout;

    /**
     * Adapter position of the last answer opened. Position 0 is the header row, so the answer sits
     * at products index clickedPosition - 1.
     */
    private int clickedPosition = 0;

    /**
     * readIntentExtras must run before loadAnswers, which sends topicId, and initViews before it
     * so the loading panel and list exist when the reply is handled. handleData calls
     * refreshLayout.finishRefreshing, so initRefresh must have found the layout before any reply
     * is processed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_answer_list);
        readIntentExtras();
        initViews();
        loadAnswers();
        initRefresh();
    }

    public void readIntentExtras() {
        topicId = getIntent().getIntExtra("topicid", 0);

    }

    public void initViews() {
        context = this;
        loadingDialog = new OverlayPanel(this);
        loadingDialog.show();
        titleView = (TextView) findViewById(R.id.titleTextView);
        titleView.setText("问答");
        progressLayout = (RelativeLayout) findViewById(R.id.progressLayout);
        backButton = (ImageView) findViewById(R.id.backButton);
        backButton.setOnClickListener(new AnswerListBackClickListener(this));
        publishLayout = (RelativeLayout) findViewById(R.id.publishLayout);
        publishLayout.setOnClickListener(new AnswerListActionClickListener(this));
        recyclerView = (RecyclerView) findViewById(R.id.answerListRecyclerView);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
    }

    public void loadAnswers() {
        // Skips the call while a request is already loading, so repeated scroll or refresh
        // triggers cannot fetch the same offset twice; the state is set only after the call is
        // issued.
        if (loadState != LoadState.loading) {
            ApiService.getInstance(this).getAnswerList(messageHandler, loadedCount, pageSize, page, this.topicId, requestAnswerList);
            loadState = LoadState.loading;
        }
    }

    private void initRefresh() {
        refreshLayout = (VerticalSwipeRefreshLayout) findViewById(R.id.answerListVerticalRefreshLayout);
        refreshLayout.setMaterialRefreshListener(new AnswerListRefreshListener(this));
    }

    /**
     * Hides both loading indicators first, whatever the request type, then decodes the JSON with
     * Gson according to the request code stored in the RequestHolder.
     */
    @Override
    public void handleData(Message msg) {
        super.handleData(msg);
        loadingDialog.hide();
        progressLayout.setVisibility(View.GONE);

        RequestHolder holder = (RequestHolder) msg.obj;
        int type = holder.requestType;
        Gson gson = new Gson();

        switch (type) {
            case requestAnswerList:
                ResponseAnswerList responseAnswerList = gson.fromJson(holder.response, ResponseAnswerList.class);
                // Status 0 means success. Any other status shows the server's message and marks
                // loading failed without touching the list.
                if (responseAnswerList.getStatus() == 0) {
                    publishLayout.setVisibility(View.VISIBLE);
                    topic = responseAnswerList.getTopic();
                    user = responseAnswerList.getUser();
                    answerCount = responseAnswerList.getTaAnswerCount();
                    // A missing product list is treated as an empty page, which ends paging below.
                    List<TopicProduct> list = responseAnswerList.getProductList() != null ? responseAnswerList.getProductList() : new ArrayList<TopicProduct>();
                    int length = 0;

                    Map maps = new HashMap();
                    // The analytics event reads the topic from the response, so a successful reply
                    // is expected to carry one.
                    maps.put("problem_click", topic.getTopicId());
                    maps.put("problemTitle", topic.getTitle());
                    maps.put("problemAnswerNum", answerCount);
                    MobclickAgent.onEvent(context, AnalyticsEvents.discussProblemButton, maps);

                    if (list != null) {
                        if (list == null) {
                            length = 0;
                        } else {
                            length = list.size();
                        }
                        if (length > 0) {
                            products.addAll(list);
                            loadedCount += length;
                            // A page shorter than pageSize (40) is the last one. 25 items set
                            // reachEnd; exactly 40 leave loading open for another request.
                            if (length < pageSize) {
                                loadState = LoadState.reachEnd;
                            } else {
                                loadState = LoadState.loadingSuccess;
                            }
                        } else {
                            loadState = LoadState.reachEnd;
                        }

                        // The adapter is built only on the first successful reply after creation
                        // or reload, taking that reply's topic, user and count. Later pages only
                        // notify, because the adapter already holds the products list.
                        if (adapter == null) {
                            adapter = new TopicDetailAdapter(context, topic, user, products, answerCount, this);
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }

                } else {
                    ToastUtils.showToast(context, responseAnswerList.getMessage());
                    loadState = LoadState.loadingFailed;
                }

                refreshLayout.finishRefreshing();
                break;
        }
    }

    @Override
    public void handleFailure(Message msg) {
        super.handleFailure(msg);
        loadState = LoadState.loadingFailed;
        loadingDialog.hide();
        refreshLayout.finishRefreshing();
        progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void handleNetworkError(Message msg) {
        super.handleNetworkError(msg);
        loadState = LoadState.networkError;
        loadingDialog.hide();
        refreshLayout.finishRefreshing();
        progressLayout.setVisibility(View.GONE);
    }

    /**
     * On RESULT_OK from this login screen the list is only redrawn, not fetched again.
     */
    public void openLogin() {
        Intent intent = new Intent(context, LoginActivity.class);
        startActivityForResult(intent, requestLogin);
        overridePendingTransition(R.anim.zoom_in, android.R.anim.fade_out);
    }

    /**
     * Passes the title only once a topic has been loaded, but always passes topicId so the publish
     * screen knows the target topic.
     */
    public void openPublish() {
        Intent intent = new Intent(context, PublishAnswerActivity.class);
        if (topic != null) {
            intent.putExtra("title", topic.getTitle());
        }
        intent.putExtra("topicid", topicId);
        startActivityForResult(intent, requestPublish);
        overridePendingTransition(R.anim.slide_right_in, R.anim.zoom_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case requestLogin:
                if (resultCode == Activity.RESULT_OK) {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case requestAnswerDetail:
                if (resultCode == 22)//说明回复被删除了
                {
                    // Example: with 6 answers and clickedPosition 3, products index 2 is removed
                    // and 5 remain. Row 3 is reported removed and rows 3 to 5 (count 5 + 1 - 3 =
                    // 3) are rebound, while header row 0 is refreshed for the new count.
                    products.remove(clickedPosition - 1);
                    loadedCount--;
                    answerCount--;
                    adapter.setViewCount(answerCount);
                    adapter.notifyItemChanged(0);
                    // When the last answer is gone, a full refresh replaces the single-item
                    // removal.
                    if (products == null || products.size() == 0) {
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyItemRemoved(clickedPosition);
                        // No rows follow the removed one when it was the last. With 6 answers and
                        // clickedPosition 6, size becomes 5 and 6 equals 5 + 1, so no range is
                        // rebound.
                        if(clickedPosition != products.size()+1){
                            adapter.notifyItemRangeChanged(clickedPosition,products.size()+1-clickedPosition);
                        }
                    }

                } else if (resultCode == 11)
                {
                    //重载
                    if (NetworkUtil.isNetworkAvailable(context)) {
                        // progressLayout is shown here and hidden again by handleData,
                        // handleFailure and handleNetworkError.
                        progressLayout.setVisibility(View.VISIBLE);
                        loadingDialog.show();
                        reload();
                    } else {
                        ToastUtils.showToast(context, R.string.networkError);
                        refreshLayout.finishRefreshing();
                    }
                }
                break;
            case requestPublish:
                if (resultCode == Activity.RESULT_OK)//发布成功
                {
                    // Without a network the list stays as it is and only a toast is shown.
                    // Otherwise the list is rebuilt from the first page so the new answer appears.
                    if (NetworkUtil.isNetworkAvailable(context)) {
                        progressLayout.setVisibility(View.VISIBLE);
                        loadingDialog.show();
                        reload();
                    } else {
                        ToastUtils.showToast(context, R.string.networkError);
                        refreshLayout.finishRefreshing();
                    }
                }
                break;
        }
    }

    /**
     * Clears all paging state and drops the adapter so the next successful reply creates a fresh
     * one with the new topic and user. The old adapter is notified first so it stops showing the
     * cleared rows.
     */
    public void reload() {
        loadedCount = 0;
        topic = null;
        answerCount = 0;
        products.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        adapter = null;
        loadAnswers();
    }

    /**
     * Called from onBackPressed; applies a fade-in and slide-out-right transition as the screen
     * closes.
     */
    public void closePage() {
        this.finish();
        overridePendingTransition(android.R.anim.fade_in, R.anim.screen_slide_out_right);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closePage();
    }

    /**
     * ItemSelectListener callback, registered with the adapter when it is built. The position is
     * kept so that a deletion reported back with result 22 is applied to the right row.
     */
    @Override
    public void onItemChanged(int position, int answerId, String content) {
        clickedPosition = position;
        Intent intent = new Intent(context, AnswerDetailActivity.class);
        intent.putExtra("id", answerId);
        intent.putExtra("title", content);
        startActivityForResult(intent, requestAnswerDetail);
        overridePendingTransition(R.anim.zoom_in, android.R.anim.fade_out);
    }
}
