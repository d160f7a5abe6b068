/*
 * Paged video list: each request asks ApiService for pageSize items from offset, tagged 101, and
 * handleMessage appends the reply to videos and advances offset by the count received. loadState
 * gates requests: loading blocks overlapping ones, and reachEnd, set when a page comes back short,
 * stops paging. VideoRefreshListener and reshowing an empty list restart from offset 0, and a
 * reply at offset 0 replaces the list instead of extending it.
 */
package com.brataren.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.brataren.bean.VideoSearchResult;
import com.brataren.client.R;
import com.brataren.client.adapter.VideoListAdapter;
import com.brataren.model.http.response.ResponseVideoList;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.ToastUtils;
import com.brataren.widget.VerticalSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class VideoListFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private ImageView searchButton;
    private VerticalSwipeRefreshLayout refreshLayout;

    private VideoListAdapter adapter;
    private List<VideoSearchResult> videos;

    /**
     * Count of items received so far, used as the next page's start; package-visible for the
     * listeners.
     */
    int offset;
    /**
     * Page length, also the threshold below which a reply marks the end.
     */
    int pageSize = 20;
    
    LinearLayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_list, container, false);
        initViews(view);
        initData();
        setRefreshListener();
        return view;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_video);
        searchButton = (ImageView) view.findViewById(R.id.button_video_search);
        refreshLayout = (VerticalSwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
    }
    
    private void setRefreshListener() {
        refreshLayout.setMaterialRefreshListener(new VideoRefreshListener(this));
    }
    
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Checks only loading, not reachEnd, so an empty list is fetched again from offset 0
            // each time the fragment is shown.
            if ((videos == null || videos.size() == 0) && loadState != LoadState.loading) {
                offset = 0;
                ApiService.getInstance(getActivity()).getProductListVideoList(handler, "", offset, pageSize, 101);
                loadState = LoadState.loading;
            }
        }
    }
    
    @Override
    protected void initData() {
        offset = 0;
        videos = new ArrayList<VideoSearchResult>();
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VideoListAdapter(getActivity(), videos);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new VideoScrollListener(this));
        searchButton.setOnClickListener(new SearchClickListener2(this));
        // Fetches the first page through the loading and reachEnd guard.
        loadVideos();
    }
    
    public void loadVideos() {
        if (loadState != LoadState.loading && loadState != LoadState.reachEnd) {
        	ApiService.getInstance(getActivity()).getProductListVideoList(handler, "", offset, pageSize, 101);
            loadState = LoadState.loading;
        }
    }

    /**
     * position indexes videos directly, so an out-of-range position throws; the whole list is then
     * redrawn.
     */
    public void updatePlayCount(int playCount, int position) {
    	videos.get(position).setPv(playCount);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        RequestHolder holder = (RequestHolder) msg.obj;
        int requestType = holder.requestType;
        Gson gson = new Gson();
        // Only replies tagged 101 are handled; others pass through untouched.
        if (requestType == 101) {
            ResponseVideoList response = gson.fromJson(holder.response, ResponseVideoList.class);
            if (response.getStatus() == 0) {
                List<VideoSearchResult> newVideos = new ArrayList<>();
                newVideos = response.getProductContentList();
                // offset 0 means a fresh first page, so old items are cleared before adding. With
                // offset 40 after two full pages, a 13-item reply gives 53 items, offset 53, and
                // reachEnd since 13 is below 20.
                if (videos != null && videos.size() > 0 && offset == 0) {
                    videos.clear();
                }
                videos.addAll(newVideos);
                adapter.notifyDataSetChanged();
                offset += newVideos.size();
                if (newVideos.size() < pageSize) {
                    loadState = LoadState.reachEnd;
                } else {
                    loadState = LoadState.loadingSuccess;
                }
                refreshLayout.finishRefresh();
            } else {
                // A non-zero status shows the server's message; loadingFailed still lets scrolling
                // or loadVideos retry.
                refreshLayout.finishRefresh();
                ToastUtils.showToast(getActivity(), response.getMessage());
                loadState = LoadState.loadingFailed;
            }
        }
    }

    @Override
    public void onRequestError(Message msg) {
        super.onRequestError(msg);
        // networkError isn't checked by loadVideos or the scroll listener, so a later scroll
        // retries.
        loadState = LoadState.networkError;
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRequestFailed(Message msg) {
        super.onRequestFailed(msg);
        loadState = LoadState.networkError;
        refreshLayout.finishRefresh();
    }
}
