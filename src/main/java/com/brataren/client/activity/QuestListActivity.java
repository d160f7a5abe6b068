/*
 * Shows a paged list of question topics in a RecyclerView. onCreate builds the views, shows a
 * loading overlay and sends the first page request. The answer comes back through handleData,
 * handleFailure or handleNetworkError, which hide the overlay, stop the refresh indicator and set
 * the inherited loadState. offset and topics grow together as pages arrive, and loadState blocks a
 * second request while one is in flight. Tapping a topic opens AnswerDetailActivity for a result,
 * and result code 11 clears the list and reloads it from the first page.
 */
package com.brataren.client.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brataren.bean.Topic;
import com.brataren.client.R;
import com.brataren.client.adapter.TopicListAdapter;
import com.brataren.client.listener.ItemSelectListener;
import com.brataren.model.http.response.ResponseQuestList;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.NetworkUtil;
import com.brataren.util.OverlayPanel;
import com.brataren.util.ToastUtils;
import com.brataren.widget.VerticalSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class QuestListActivity extends BaseActivity implements ItemSelectListener
{
    Context             context;

    private ImageView   backButton;
    private TextView    titleView;

    private RecyclerView           recyclerView;
    TopicListAdapter               adapter;
    LinearLayoutManager            layoutManager;

    VerticalSwipeRefreshLayout     refreshLayout;
    private OverlayPanel            loadingDialog;

    /**
     * Declared final with a constant initializer, so it is a compile-time constant and can serve
     * as the case label in handleData. The same code tags the request and identifies its response.
     */
    private final int  questListRequestCode = 202;
    /**
     * Request code for AnswerDetailActivity; onActivityResult acts only on results that carry it.
     */
    public final int   answerDetailRequestCode = 1008;

    /**
     * Number of topics already appended to topics, sent as the paging offset. For example, after
     * pages of 20 and 13 items it is 33.
     */
    int                offset = 0;
    private int        pageSize = 20;
    List<Topic> topics = new ArrayList<>();

    /**
     * Question id of the last tapped item, recorded in onItemChanged.
     */
    private int selectedQuestId=0;
    private int lastTopicId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quest_list);

        initViews();
        requestQuestList();
        initRefresh();
    }

    public void initViews()
    {
        context = this;
        // The overlay is shown before the first request and hidden again in handleData,
        // handleFailure and handleNetworkError.
        loadingDialog = new OverlayPanel(this);
        loadingDialog.show();

        titleView = (TextView) findViewById(R.id.header_title);
        titleView.setText("问题列表");

        backButton = (ImageView) findViewById(R.id.back_button);
        backButton.setOnClickListener(new QuestListBackClickListener(this));

        recyclerView = (RecyclerView) findViewById(R.id.topic_list);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new QuestListLoadMoreListener(this));
    }

    public void requestQuestList()
    {
        // Skips the call while a request is in flight, so repeated calls can't fetch the same
        // offset twice and append duplicate topics.
        if(loadState != LoadState.loading)
        {
           ApiService.getInstance(this).getQuestList(this.messageHandler, offset, pageSize,lastTopicId, questListRequestCode);
           // Set right after the call is queued. The response callbacks replace it with a success,
           // end, failure or network-error state.
           loadState = LoadState.loading;
        }
    }

    private void initRefresh()
    {
        refreshLayout = (VerticalSwipeRefreshLayout)this.findViewById(R.id.refresh);
        refreshLayout.setMaterialRefreshListener(new QuestListRefreshListener2(this));
    }

    @Override
    public void handleData(Message msg)
    {
        super.handleData(msg);
        loadingDialog.hide();
        RequestHolder holder = (RequestHolder) msg.obj;
        int requestType = holder.requestType;
        Gson gson = new Gson();
        int size=0;
        switch (requestType)
        {
            case questListRequestCode:
                ResponseQuestList responseQuestList = gson.fromJson(holder.response,ResponseQuestList.class);
                // Status 0 means success. Any other status shows the server message and marks the
                // load as failed, leaving offset unchanged so the same page is asked for again.
                if(responseQuestList.getStatus() == 0)
                {
                    List<Topic> tList = responseQuestList.getTopicList();
                    if(null!=tList){
                        size = (tList==null?0:tList.size());
                        // An empty page means the end, and so does a short page. With pageSize 20,
                        // a page of 13 topics adds 13 to offset and sets reachEnd, while a full 20
                        // leaves loadingSuccess so another page may be requested.
                        if(size<=0){
                            loadState = LoadState.reachEnd;
                        }else{
                            this.topics.addAll(tList);
                            this.offset+=size;
                            if (size < pageSize) {
                                loadState = LoadState.reachEnd;
                            } else {
                                loadState = LoadState.loadingSuccess;
                            }
                        }
                        // The adapter is made once, on the first successful response, over the
                        // same topics list. Later pages then need only addAll and
                        // notifyDataSetChanged.
                        if(adapter==null){
                            adapter = new TopicListAdapter(context,this.topics, null, true, this);
                            recyclerView.setAdapter(adapter);
                        }else{
                            adapter.notifyDataSetChanged();
                        }
                    }else{
                        loadState = LoadState.reachEnd;
                    }
                }else{
                    ToastUtils.showToast(context, responseQuestList.getMessage());
                    loadState = LoadState.loadingFailed;
                }
                // Stops the refresh indicator on both the success and the error status.
                refreshLayout.finishRefresh();
                break;
        }
    }

    @Override
    public void handleFailure(Message message)
    {
        super.handleFailure(message);
        loadState = LoadState.loadingFailed;
        refreshLayout.finishRefresh();
        loadingDialog.hide();
    }

    @Override
    public void handleNetworkError(Message message)
    {
        super.handleNetworkError(message);
        loadState = LoadState.networkError;
        refreshLayout.finishRefresh();
        loadingDialog.hide();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode,resultCode,data);
        switch (requestCode){
            case answerDetailRequestCode:
                switch (resultCode){
                    // Result 11 from the detail page triggers a full reload. offset and topics are
                    // reset, and the adapter is notified while still attached so the list empties
                    // at once. It is then dropped, so handleData builds a new one for the fresh
                    // first page.
                    case 11:
                        if (NetworkUtil.isNetworkAvailable(context))
                        {
                            this.offset=0;
                            this.topics.clear();
                            if (this.adapter != null) {
                                this.adapter.notifyDataSetChanged();
                            }
                            this.adapter = null;
                            requestQuestList();
                        } else
                        {
                            // Without network the list is left as it is and only the refresh
                            // indicator is stopped.
                            ToastUtils.showToast(context, R.string.network_error);
                            refreshLayout.finishRefresh();
                        }
                        break;
                    case 22:
                        break;
                }
                break;
        }
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        closePage();
    }

    /**
     * Finishes with a fade-in and slide-down-out transition; overridePendingTransition follows
     * finish so that it applies to this exit.
     */
    public void closePage(){
        finish();
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_down_out);
    }

    @Override
    public void onItemChanged(int qId, int topicId, String topicName)
    {
        selectedQuestId = qId; 

        Intent intent = new Intent(QuestListActivity.this.context,AnswerDetailActivity.class);
        // The detail page receives the topic id under "id" and its name under "title"; qId is kept
        // only in selectedQuestId.
        intent.putExtra("id",topicId);
        intent.putExtra("title",topicName);
        startActivityForResult(intent,answerDetailRequestCode);
        overridePendingTransition(R.anim.slide_up_in,android.R.anim.fade_out);
    }
}
