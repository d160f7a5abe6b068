/*
 * Shows keyword search results in a two-column grid and pages through them 20 at a time. onAttach
 * takes the keyword from the host activity and onActivityCreated sends the first request.
 * SearchResultScrollListener calls initData for each further page. Replies arrive in
 * handleMessage, onRequestFailed or onRequestError, which append to results and set loadState.
 * search starts over with a new keyword, and staleReplies lets it drop the replies still owed for
 * the search it replaced.
 */
package com.brataren.client.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.brataren.bean.SearchResult;
import com.brataren.client.R;
import com.brataren.client.activity.NewSearchResultActivity;
import com.brataren.client.adapter.SearchResultAdapter;
import com.brataren.model.http.response.ResponseSearchResult;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.Logger;
import com.brataren.util.OverlayPanel;

import java.util.ArrayList;

public class SearchResultFragment extends BaseFragment {
    private View rootView;
    private RecyclerView recyclerView;
    ArrayList<SearchResult> results;

    private SearchResultAdapter adapter;
    /**
     * Count of results received so far. It is sent as the next request's start and reset to 0 by
     * setupRecyclerView.
     */
    private int offset = 0;
    private int pageSize=20;
    GridLayoutManager layoutManager;
    private String keyword;
    NewSearchResultActivity activity2;
    private OverlayPanel loadingHelper;
    /**
     * Replies still expected for searches that a newer search replaced.
     */
    private int staleReplies = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_result, container, false);
        loadingHelper = new OverlayPanel(rootView);
        loadingHelper.show();
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    protected void initViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        setupRecyclerView();

    }


    @Override
    protected void initData() {
        // Sends request type 101 only when none is in flight, but sets loading either way, so a
        // call made during a request just keeps waiting for that reply.
        if(loadState!= LoadState.loading) {
            ApiService.getInstance(activity).searchByKeyword(handler,keyword,offset,pageSize, 101,0);
        }
        loadState = LoadState.loading;
    }

    public void search(String keyword) {
        setupRecyclerView();
        this.keyword=keyword;
        // A request for the old keyword is still in flight, so its reply is counted as stale and
        // the loading state is left, letting initData below send the new request. For example,
        // searching "b" while "a" loads gives staleReplies 1, and the next reply of any kind is
        // discarded.
        if (loadState == LoadState.loading) {
            staleReplies++;
            loadState = LoadState.loadingSuccess;
        }
        initData();
    }

    public void updatePv(int pv,int position) {
        // position indexes the current results list, which setupRecyclerView replaces on each new
        // search.
        results.get(position).setPv(pv);
        adapter.notifyDataSetChanged();
    }

    /**
     * Gives each search a fresh list, adapter and layout manager, so results for an earlier
     * keyword do not carry over.
     */
    private void setupRecyclerView() {
        offset = 0;
        layoutManager=new GridLayoutManager(activity,2);

        layoutManager.setOrientation(1);
        results = new ArrayList<>();

        adapter = new SearchResultAdapter(activity, results, 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new SearchResultScrollListener(this));

    }

    @Override
    public void handleMessage(Message msg) {
        try {
            super.handleMessage(msg);
            loadingHelper.hide();
            RequestHolder requestHolder = (RequestHolder) msg.obj;
            int requestType = requestHolder.requestType;
            Gson gson = new Gson();
            switch (requestType) {
                case 101:
                    // Drops one reply owed to a replaced search. Results, offset and loadState
                    // stay as the newer search set them.
                    if (staleReplies > 0) {
                        staleReplies--;
                        break;
                    }
                    ResponseSearchResult response = gson.fromJson(requestHolder.response, ResponseSearchResult.class);
                    ArrayList<SearchResult> searchLists = response.getSearchList();
                    // A null list counts as empty and marks the end.
                    int count =searchLists==null?0: searchLists.size();
                    if (count > 0) {
                        results.addAll(searchLists);
                        adapter.notifyDataSetChanged();

                        offset += count;
                        // A short page means no more data. With pageSize 20, a page of 20 moves
                        // offset from 0 to 20 and allows another load, while a following page of 7
                        // gives offset 27 and reachEnd.
                        if (count < pageSize) {
                            loadState = LoadState.reachEnd;
                        } else {
                            loadState = LoadState.loadingSuccess;
                        }
                    } else {
                        loadState = LoadState.reachEnd;
                    }
                    break;
            }
        } catch (Exception e) {
            // A malformed reply or failed cast ends here. loadingFailed does not stop
            // SearchResultScrollListener, so the next scroll can request again.
            Logger.error(e.getMessage());
            loadState = LoadState.loadingFailed;
            loadingHelper.hide();
        }
    }

    @Override
    public void onRequestFailed(Message msg) {
        // Consumes a stale count the same way handleMessage does, so a replaced search's failure
        // does not mark the current one failed.
        if (staleReplies > 0) {
            staleReplies--;
            return;
        }
        super.onRequestFailed(msg);
        loadState = LoadState.loadingFailed;
        loadingHelper.hide();
    }

    @Override
    public void onRequestError(Message msg) {
        if (staleReplies > 0) {
            staleReplies--;
            return;
        }
        super.onRequestError(msg);
        loadState = LoadState.loadingFailed;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both casts require the host to be NewSearchResultActivity. The keyword read here is the
        // one the first initData sends.
        activity2=(NewSearchResultActivity)activity;
        keyword=((NewSearchResultActivity)activity).keyword;
    }
}
