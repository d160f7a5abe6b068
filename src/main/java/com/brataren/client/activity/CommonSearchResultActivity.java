/*
 * Shows keyword search results in a two-column grid, limited by the parentId passed in the intent.
 * onCreate reads keyword and parentId, wires the views, creates and attaches the adapter, and then
 * issues the first search. Each response of request type 101 is appended to results and advances
 * offset by the number of items received. Pages hold 20 items, and a shorter or empty page sets
 * loadState to reachEnd. onNetworkRestored repeats the search only if nothing has arrived yet and
 * the last attempt failed.
 */
package com.brataren.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brataren.bean.SearchResult;
import com.brataren.client.R;
import com.brataren.client.adapter.SearchResultAdapter;
import com.brataren.model.http.response.ResponseSearchResult;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;

import java.util.ArrayList;

public class CommonSearchResultActivity extends JsonSwipeBackActivity {
	
	private ArrayList<SearchResult> results;
	private SearchResultAdapter adapter;
	/**
	 * Counts the results received so far and is sent as the offset of the next search. Nothing in
	 * this class resets it.
	 */
	int offset = 0;

	private TextView keywordView;
	private ImageView backButton;
	private RecyclerView recyclerView;

	/**
	 * Request type passed to searchByKeyword; handleData ignores responses with any other type.
	 */
	private final int requestSearch = 101;
	GridLayoutManager layoutManager;
	private int parentId;
	String keyword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_search_result);
		readIntentExtras();
		initViews();
		loadResults();
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		// A missing parentId extra gives -1, which is sent unchanged with every search.
		parentId = intent.getIntExtra("parentId", -1);
		keyword = intent.getStringExtra("keyword");
	}

	private void initViews() {
		keywordView = (TextView) findViewById(R.id.keyword_text);
		backButton = (ImageView) findViewById(R.id.main_menu_back);
		recyclerView = (RecyclerView) findViewById(R.id.sr_recycler_view);
		
		keywordView.setText(keyword);
		backButton.setOnClickListener(new CommonSearchBackClickListener(this));
		layoutManager = new GridLayoutManager(this, 2);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setOnScrollListener(new CommonSearchScrollListener(this));
	}

	private void loadResults() {
		initAdapter();
		// The adapter must be attached before the first search, so that handleData has a list to
		// append to.
		recyclerView.setAdapter(adapter);
		resetAndSearch(keyword);
	}

	private void resetAndSearch(String keyword) {
		loadState = LoadState.empty;
		search(keyword);
	}
	
	void search(String keyword) {
		loadState = LoadState.loading;
		ApiService.getInstance(this).searchByKeyword(messageHandler, keyword, offset, 20, requestSearch, parentId);
	}

	private void initAdapter() {
		results = new ArrayList<SearchResult>();
		adapter = new SearchResultAdapter(this, results, 2);
	}

	@Override
	public void handleData(Message msg) {
		super.handleData(msg);
		RequestHolder holder = (RequestHolder) msg.obj;
		int requestType = holder.requestType;
		Gson gson = new Gson();
		switch (requestType) {
		case requestSearch:
			ResponseSearchResult response = gson.fromJson(holder.response, ResponseSearchResult.class);
			ArrayList<SearchResult> searchList = response.getSearchList();
			int size = 0;
			if(searchList == null)
				size = 0;
			else
				size = searchList.size();
			if(size > 0) {
				results.addAll(searchList);
				adapter.notifyDataSetChanged();
				offset += size;
				// Example: 20 results move offset from 0 to 20 and allow another page; 5 more move
				// it to 25 and set reachEnd.
				if(size < 20) {
					loadState = LoadState.reachEnd;
				} else {
					loadState = LoadState.loadingSuccess;
				}
			} else {
				loadState = LoadState.reachEnd;
			}
			break;
		}
	}

	final void back() {
		finish();
		overridePendingTransition(android.R.anim.fade_in, R.anim.push_bottom_out);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		back();
	}

	@Override
	public void handleFailure(Message msg) {
		super.handleFailure(msg);
		// results is left as it was, so a failure after some pages have loaded does not trigger
		// the retry in onNetworkRestored.
		loadState = LoadState.loadingFailed;
	}

	@Override
	public void handleNetworkError(Message msg) {
		super.handleNetworkError(msg);
		loadState = LoadState.networkError;
	}

	@Override
	protected void onNetworkRestored() {
		super.onNetworkRestored();
		// Repeats the search only when no results have been received and the last load failed.
		if((results == null || results.isEmpty()) &&
			(loadState == LoadState.networkError || loadState == LoadState.loadingFailed)) {
			search(keyword);
		}
	}
}
