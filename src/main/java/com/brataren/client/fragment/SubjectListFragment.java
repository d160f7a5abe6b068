/*
 * Lists subjects in a vertical list with pull-to-refresh and loads them 10 at a time. initData
 * resets the list and adapter and calls onRefreshData, which requests the page at offset.
 * SubjectScrollListener calls onRefreshData again when canLoadMore allows it, and
 * SubjectRefreshListener zeroes offset and calls initData. handleMessage appends each page and
 * advances offset and loadState, and the two failure callbacks set separate states.
 * onNetworkRestored retries only after a network failure, and row taps reach openSubject through
 * SubjectClickListener.
 */
package com.brataren.client.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.brataren.bean.Subject;
import com.brataren.client.R;
import com.brataren.client.activity.SubjectDetailActivity;
import com.brataren.client.activity.WebActivity;
import com.brataren.client.adapter.SubjectAdapter;
import com.brataren.model.http.response.ResponseSubjectList;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.AnalyticsEvents;
import com.brataren.util.Logger;
import com.brataren.util.OverlayPanel;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;
import com.brataren.widget.VerticalSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubjectListFragment extends BaseFragment {
    private RecyclerView recyclerView;
    VerticalSwipeRefreshLayout refreshLayout;

    private LinearLayoutManager layoutManager;
    List<Subject> subjects;
    private SubjectAdapter adapter;
    /**
     * Number of subjects received. It equals the list size and is the next request's start; 0
     * means no page yet.
     */
    int offset;
    private OverlayPanel loadingHelper ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subject_list, container, false);
        loadingHelper=new OverlayPanel(view);
        loadingHelper.show();
        initViews(view);
        // Must follow initViews, which assigns refreshLayout.
        setRefreshListener(view);
        return view;
    }

    private void setRefreshListener(View view) {
        refreshLayout.setMaterialRefreshListener(new SubjectRefreshListener(this));
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        recyclerView=(RecyclerView)view.findViewById(R.id.subjectList);
        refreshLayout=(VerticalSwipeRefreshLayout)view.findViewById(R.id.refreshLayout);
        layoutManager=new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new SubjectScrollListener(this));
        // initData replaces both with fresh instances and attaches that adapter to the list.
        subjects=new ArrayList<>();
        adapter=new SubjectAdapter(activity,subjects);
    }


    /**
     * Load more only after a first page (offset > 0), with no request in flight, no end reached
     * and no server error; networkError does not block it. Fires when offset minus
     * layoutManager.findLastVisibleItemPosition() is below 4, e.g. 20 and 17.
     */
    final boolean canLoadMore() {
        return offset > 0 && loadState != LoadState.loadingFailed && loadState != LoadState.reachEnd && loadState != LoadState.loading && offset - layoutManager.findLastVisibleItemPosition() < 4;
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        // Set before the request, so a scroll during it fails canLoadMore.
        loadState=LoadState.loading;
        ApiService.getInstance(activity).getSubjectList(handler,offset,10, 101);
    }

    @Override
    protected void initData() {
        super.initData();
        // The request in onRefreshData uses the current offset, so SubjectRefreshListener zeroes
        // it before calling this.
        subjects=new ArrayList<>();
        adapter=new SubjectAdapter(activity,subjects);
        adapter.setSubjectListener(new SubjectClickListener(this));
        recyclerView.setAdapter(adapter);
        onRefreshData();
    }

    void openSubject(Subject subject) {
        Map<String,String> attributes=new HashMap<String,String>();
        attributes.put("sourceId",subject.getSubjectId() + "");
        attributes.put("title", subject.getName());
        MobclickAgent.onEvent(getContext(),AnalyticsEvents.mainSpecialList,attributes);
        Intent intent;
        // A non-empty url opens the subject as a web page; otherwise the whole Subject goes to the
        // detail screen.
        if(StringUtils.isNotEmpty(subject.getUrl())){
            intent = new Intent(activity, WebActivity.class);
            intent.putExtra("id", subject.getSubjectId());
            intent.putExtra("url", subject.getUrl());
            intent.putExtra("pic", subject.getFocusImg());
            intent.putExtra("title", subject.getName());
        }else{
            intent = new Intent(activity, SubjectDetailActivity.class);
            intent.putExtra("subject",subject);
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onRequestError(Message msg) {
        super.onRequestError(msg);
        // loadingFailed blocks canLoadMore until a refresh starts over.
        loadState=LoadState.loadingFailed;
        refreshLayout.finishRefreshing();
        loadingHelper.hide();
    }

    @Override
    public void onRequestFailed(Message msg) {
        super.onRequestFailed(msg);
        // networkError still lets canLoadMore pass and lets onNetworkRestored reload.
        loadState=LoadState.networkError;
        refreshLayout.finishRefreshing();
        loadingHelper.hide();
    }

    @Override
    protected void onNetworkRestored() {
        super.onNetworkRestored();
        // Only a network failure triggers the reload; other states leave the list alone.
        if(loadState==LoadState.networkError){
            onRefreshData();
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try{
            loadingHelper.hide();
            RequestHolder requestHolder = (RequestHolder) msg.obj;
            int requestType = requestHolder.requestType;
            Gson gson = new Gson();
            switch (requestType) {
                case 101:
                    ResponseSubjectList response = gson.fromJson(requestHolder.response, ResponseSubjectList.class);
                    // Only status 0 changes the list, offset or loadState.
                    if(response.getStatus()==0) {
                        List<Subject> newList = response.getSubjectList();
                        int count = newList==null?0: newList.size();
                        if (count > 0) {
                            subjects.addAll(newList);
                            // Uses offset before it grows, which equals the old list size. With
                            // offset 10 and 10 new items, rows 10 to 19 are inserted and offset
                            // becomes 20.
                            adapter.notifyItemRangeInserted(offset, count);
                            // A page under 10 ends paging.
                            if (count < 10) {
                                loadState = LoadState.reachEnd;
                            } else {
                                loadState = LoadState.loadingSuccess;
                            }
                            offset += count;
                        } else {
                            loadState = LoadState.reachEnd;
                        }
                    }
                    refreshLayout.finishRefreshing();
                    break;
                // Any other request type only stops the refresh indicator.
                default:

                    refreshLayout.finishRefreshing();
            }
        }catch (Exception e){
            // A parse or cast failure marks loading failed and shows a load-failed toast.
            Logger.error(e.getMessage());
            loadState=LoadState.loadingFailed;
            refreshLayout.finishRefreshing();
            ToastUtils.showToast(getContext(), R.string.load_failed);
            loadingHelper.hide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
