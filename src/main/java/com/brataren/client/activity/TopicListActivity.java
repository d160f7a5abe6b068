/*
 * Shows a paged list of topics under a fixed title, with pull-to-refresh and a scroll listener
 * attached. requestTopics sends the current offset and page size. Each reply appends to topics,
 * advances topicOffset, and sets loadState to reachEnd when a page comes back short. The adapter
 * is created on the first non-null list and only notified after that. Every topic reply and every
 * failure stops the refresh indicator and hides the overlay.
 */
package com.brataren.client.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brataren.bean.Topic;
import com.brataren.client.R;
import com.brataren.client.adapter.TopicAdapter2;
import com.brataren.model.http.response.ResponseQuestList;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.OverlayPanel;
import com.brataren.util.ToastUtils;
import com.brataren.widget.VerticalSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题列表
 *
 */
public class TopicListActivity extends JsonSwipeBackActivity {

    Context context;
    TopicAdapter2 adapter;
    List<Topic> topics;
    private OverlayPanel progressHelper;
    private ImageView backButton;
    private TextView titleView;
    LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;

    /**
     * Tags the topic request; handleData acts only on replies that carry this code.
     */
    private final int requestCode = 202;


    //Topic
    int topicOffset = 0;  //话题偏移量
    /**
     * Also the threshold for the end of the list: a page shorter than 20 means there are no more
     * topics.
     */
    private int pageSize = 20;  //话题页面容量

    VerticalSwipeRefreshLayout refreshLayout;

    /**
     * topics is created here, so it already exists when the adapter is built around it.
     */
    public TopicListActivity() {
        topicOffset = 0;
        topics = new ArrayList<Topic>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_list);

        // Views are found before the first request is sent.
        initViews();
        requestTopics();
        initRefreshLayout();
    }

    public void initViews() {
        context = this;
        progressHelper = new OverlayPanel(this);

        progressHelper.show();
        titleView = (TextView) findViewById(R.id.text_title);
        titleView.setText("话题列表");
        backButton = (ImageView) findViewById(R.id.button_back);
        //启动返回按钮点击监听
        backButton.setOnClickListener(new TopicListClickListener(this));
        recyclerView = (RecyclerView)findViewById(R.id.recycler_topic_list);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        //启动列表滚动监听
        recyclerView.addOnScrollListener(new TopicListScrollListener(this));

    }

    /**
     * 请求话题列表数据
     */
    public void requestTopics() {
        // Only a request in flight blocks a new one; loadState is set to loading after the call is
        // issued.
        if (loadState == LoadState.loading) {
            return;
        }

        ApiService.getInstance(this).getTopicList(messageHandler, topicOffset, pageSize, requestCode);
        loadState = LoadState.loading;
    }


    /**
     * 刷新控件的初始化
     */
    private void initRefreshLayout() {
        refreshLayout = (VerticalSwipeRefreshLayout) findViewById(R.id.topic_list_layout);
        refreshLayout.setMaterialRefreshListener(new TopicListRefreshListener(this));
    }

    @Override
    public void handleData(Message msg) {
        super.handleData(msg);
        progressHelper.hide();

        RequestHolder holder = (RequestHolder) msg.obj;
        int requestType = holder.requestType;
        Gson gson = new Gson();

        switch (requestType) {
            case requestCode:
                ResponseQuestList responseCommonGrid = gson.fromJson(holder.response, ResponseQuestList.class);
                if (responseCommonGrid.getStatus() == 0) {
                    List<Topic> newTopics = responseCommonGrid.getTopicList();
                    if (newTopics != null) {
                        int resultLen = newTopics == null ? 0 : newTopics.size();
                        if (resultLen > 0) {
                            topics.addAll(newTopics);
                            // Example with pageSize 20: a page of 20 moves topicOffset from 0 to
                            // 20 and keeps loadingSuccess; a next page of 13 moves it to 33 and
                            // sets reachEnd.
                            topicOffset += resultLen;
                            if (resultLen < pageSize) {
                                loadState = LoadState.reachEnd;
                            } else {
                                loadState = LoadState.loadingSuccess;
                            }

                        } else {
                            loadState = LoadState.reachEnd;
                        }

                        // The adapter is built on the first non-null list, even an empty one;
                        // later pages only notify it, since topics has grown in place.
                        if (adapter == null) {
                            adapter = new TopicAdapter2(context, topics);
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // A null list counts as the end of the topics and leaves the adapter
                        // untouched.
                        loadState = LoadState.reachEnd;
                    }
                } else {
                    ToastUtils.showToast(context, responseCommonGrid.getMessage());
                    loadState = LoadState.loadingFailed;
                }

                // Runs for both success and error statuses, so a pull-to-refresh always ends.
                refreshLayout.stopRefreshing();
                break;
        }

    }

    @Override
    public void handleFailure(Message msg) {
        super.handleFailure(msg);
        // Failures record loadState, stop the refresh indicator and hide the overlay; nothing is
        // retried.
        loadState = LoadState.loadingFailed;
        refreshLayout.stopRefreshing();
        progressHelper.hide();
    }

    @Override
    public void handleNetworkError(Message msg) {
        super.handleNetworkError(msg);
        loadState = LoadState.networkError;
        refreshLayout.stopRefreshing();
        progressHelper.hide();
    }

    public void closeWithAnimation() {
        // Finishes with a fade-in for the screen underneath and the category_out animation for
        // this one.
        finish();
        overridePendingTransition(android.R.anim.fade_in, R.anim.category_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeWithAnimation();
    }
}
