/*
 * Shows search suggestions as the user types, and hot words with search history when the query is
 * empty. onQueryChanged either requests hot words at once or schedules a SearchRunnable 600 ms
 * out. That runnable posts to SuggestionHandler, which calls requestSuggestions to send request
 * type 201. handleMessage swaps the list between suggestionAdapter and hotWordsAdapter as replies
 * come back. Selecting a suggestion records it in SearchHistory and opens its detail screen.
 * initData must run before any query, since it creates the suggestion list, its adapter and
 * searchHandler.
 */
package com.brataren.client.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.google.gson.Gson;
import com.brataren.bean.SearchSuggestion;
import com.brataren.client.R;
import com.brataren.client.activity.ContentDetailActivity;
import com.brataren.client.activity.NewSearchResultActivity;
import com.brataren.client.activity.OctoberBrandListActivity;
import com.brataren.client.adapter.SearchKeywordAdapter;
import com.brataren.client.adapter.SearchSuggestionAdapter;
import com.brataren.client.listener.SearchSuggestionListener;
import com.brataren.model.http.response.ResponseHotWords;
import com.brataren.model.http.response.ResponseSearchSuggestion;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.AnalyticsEvents;
import com.brataren.util.Logger;
import com.brataren.util.SearchHistory;
import com.brataren.widget.DividerBuilder;
import com.brataren.widget.SwipeMenuRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class SearchSuggestionFragment extends BaseFragment implements SearchSuggestionListener {
    private View rootView;
    private SwipeMenuRecyclerView recyclerView;
    /**
     * Filled only by 201 replies, and cleared by requestSuggestions before each new request.
     */
    List<SearchSuggestion> suggestions;
    List<String> hotWords;
    /**
     * Lists saved searches. The history callbacks refill it in place rather than reassigning it.
     */
    List<String> historyWords=new ArrayList<>();
    SearchKeywordAdapter hotWordsAdapter;
    SearchSuggestionAdapter suggestionAdapter;
    /**
     * Ten pool threads per fragment instance. They only time the 600 ms delay; the request itself
     * is posted back through searchHandler.
     */
    private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(10);
    /**
     * The delayed search not yet run. Each keystroke replaces it, so only the last one within 600
     * ms fires.
     */
    private ScheduledFuture<?> pendingSearch;
    private String keyword;

    /**
     * Holds the previous query. onQueryChanged ignores a call whose keyword equals it, so
     * repeated identical callbacks send no request.
     */
    private String lastKeyword="$52cc99mm^&";

    /**
     * Set when the query becomes empty; SearchRunnable then skips posting its search.
     */
    public boolean searchCleared;
    /**
     * Created in initData. Scheduled searches post here, so requestSuggestions runs on this
     * handler's thread.
     */
    SuggestionHandler searchHandler;

    /**
     * Result of the last onClearHistory: true after a clear succeeds, false after it threw. Others
     * read and reset it through the accessors.
     */
    private boolean historyCleared=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_suggestion, container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initViews(View view) {
        recyclerView = (SwipeMenuRecyclerView) view.findViewById(R.id.suggestionList);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new DividerBuilder(activity).color(getResources().getColor(R.color.dividerColor)).build());
    }

    @Override
    protected void initData() {
        // requestSuggestions and SearchRunnable use the objects set here, so a query before this
        // call would hit null.
        suggestions = new ArrayList<>();
        suggestionAdapter = new SearchSuggestionAdapter(activity, suggestions, this);
        // Touching the list hides the soft keyboard.
        recyclerView.setOnTouchListener(new HideKeyboardListener(this));
        searchHandler=new SuggestionHandler(this);
    }

    /**
     * 用户进行输入时调用此方法，处理流程如下：
     * 如果查询字符串为空，则请求热词并显示搜索历史记录
     * 如果查询字符串不为空，则延迟0.6s后再进行查询
     *
     * @param keyword 输入的查询字符串
     */
    public void onQueryChanged(String keyword) {
        this.keyword=keyword;
        if(!lastKeyword.equals(this.keyword)) {
            if (TextUtils.isEmpty(this.keyword)) {
                // An empty query asks for 10 hot words as request type 202 at once, with no delay.
                ApiService.getInstance(activity).getHotWords(handler, 10, 202);
                recyclerView.setLayoutAnimation(createLayoutAnimation());
                searchCleared = true;

            } else {
                // A non-empty query is debounced rather than sent immediately.
                scheduleSearch(this.keyword, searchCleared);
            }
            // Stored after either branch, so two callbacks with "ab" in a row schedule only one
            // search.
            lastKeyword=keyword;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdownNow drops any search still waiting out its delay, so no queued search runs after
        // destroy.
        scheduler.shutdownNow();
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            super.handleMessage(msg);
            RequestHolder requestHolder = (RequestHolder) msg.obj;
            int requestType = requestHolder.requestType;
            Gson gson = new Gson();

            switch (requestType) {
                case 201:
                    ResponseSearchSuggestion response = gson.fromJson(requestHolder.response, ResponseSearchSuggestion.class);
                    List<SearchSuggestion> searchSuggestions=response.getSearchLists();
                    int count=searchSuggestions==null?0:searchSuggestions.size();
                    if(count>0) {
                        // Appends to the list that requestSuggestions cleared. An empty reply
                        // leaves that list empty but still shown.
                        suggestions.addAll(searchSuggestions);
                        suggestionAdapter.notifyDataSetChanged();
                        recyclerView.setLayoutAnimation(createLayoutAnimation());
                    }
                    Logger.error("one...........", "显示搜索.............");
                    break;
                case 202:
                    // Each 202 reply builds a new adapter from freshly read history and the hot
                    // words, and makes it the list's adapter, replacing the suggestions view.
                    ResponseHotWords hotWordsResponse=gson.fromJson(requestHolder.response,ResponseHotWords.class);
                    hotWords=hotWordsResponse.getSearchHotWords();
                    historyWords = SearchHistory.getHistory();
                    hotWordsAdapter=new SearchKeywordAdapter(activity,historyWords,this,hotWords,recyclerView);
                    recyclerView.setAdapter(hotWordsAdapter);
                    Logger.error("one...........", "显示热词.............");
                    break;
            }

            // Reached for any request type, including one the switch does not match. It ends the
            // loading state that blocks requestSuggestions.
            loadState = LoadState.loadingSuccess;
        } catch (Exception e) {
            // JSON or cast failures end here. loadState leaves loading, so the next query can send
            // a request.
            loadState = LoadState.loadingFailed;
        }
    }

    @Override
    public void onRequestFailed(Message msg) {
        // Ends the loading state so requestSuggestions can send again.
        loadState = LoadState.loadingFailed;
    }

    @Override
    public void onRequestError(Message msg) {
        loadState = LoadState.loadingFailed;
    }

    private LayoutAnimationController createLayoutAnimation() {
        // Each row fades from half to full opacity and slides in from 10% of its own width over
        // 100 ms. The 0.1 delay starts each next row about 10 ms after the one before.
        AnimationSet set = new AnimationSet(true);

        Animation animation = new AlphaAnimation(0.5f, 1.0f);
        animation.setDuration(100);
        set.addAnimation(animation);

        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, +0.1f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(100);
        set.addAnimation(animation);

        LayoutAnimationController controller =
                new LayoutAnimationController(set, 0.1f);
        return controller;
    }

    /**
     * Each call cancels the pending task and schedules its own 600 ms out. The runnable posts to
     * searchHandler, so requestSuggestions runs on searchHandler's thread, not on a pool thread.
     */
    public void scheduleSearch(String query, boolean instantSearch) {
        if (pendingSearch != null) {
            // cancel(false) stops a task that has not started but lets a running one finish.
            pendingSearch.cancel(false);
        }
        pendingSearch = schedule(new SearchRunnable(this,query), 600);
    }
    public ScheduledFuture<?> schedule(Runnable command, long delayInMilli) {
        // Runs command on the pool after delayInMilli milliseconds.
        return scheduler.schedule(command, delayInMilli, TimeUnit.MILLISECONDS);
    }
    @Override
    public void onKeywordSelected(String query) {
        // The cast below requires the host to be NewSearchResultActivity, whose onQuerySubmit
        // takes the chosen query.
        EditText searchEditText=(EditText)activity.findViewById(R.id.editText);
        ((NewSearchResultActivity)getActivity()).onQuerySubmit(query);
        Logger.error("one","click..............");
    }

    @Override
    public void onClearHistory() {
        //清空搜索历史
        try {
            // If any step throws, historyCleared is set false. This includes the case where no hot
            // words were shown yet and hotWordsAdapter is null.
            SearchHistory.clearHistory();
            historyWords.clear();
            hotWordsAdapter.notifyDataSetChanged();
            historyCleared = true;
        } catch (Exception e) {
            Logger.error(e.getMessage());
            historyCleared = false;
        }
    }

    public boolean isHistoryCleared() {
        return historyCleared;
    }

    public void setHistoryCleared(boolean historyCleared) {
        this.historyCleared = historyCleared;
    }

    @Override
    public void onSuggestionSelected(SearchSuggestion suggestion) {
        //记录搜索历史
        SearchHistory.saveSearch(suggestion.getTitle());
        // Refills from saved history so the shown list includes the title just saved.
        historyWords.clear();
        historyWords.addAll(SearchHistory.getHistory());
        if(hotWordsAdapter!=null){
            hotWordsAdapter.notifyDataSetChanged();
        }
        MobclickAgent.onEvent(getActivity(), AnalyticsEvents.searchConnectWord);
        Intent intent = new Intent();
        // Type 0 opens a content detail by "id"; any other type opens the brand list by "brandId".
        if (suggestion.getType() == 0) {
            intent.setClass(getActivity(), ContentDetailActivity.class);
            intent.putExtra("id",suggestion.getSourceId());
        } else {
            intent.setClass(getActivity(), OctoberBrandListActivity.class);
            intent.putExtra("brandId",suggestion.getSourceId());
        }
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.fade_in, android.R.anim.fade_out);
        // Finishes the host after starting the new screen with a fade transition.
        getActivity().finish();
    }

    @Override
    public void onHistoryKeywordRemoved(String keyword) {
        SearchHistory.removeSearch(keyword);
        historyWords.clear();
        historyWords.addAll(SearchHistory.getHistory());
        if(hotWordsAdapter!=null){
            hotWordsAdapter.notifyDataSetChanged();
        }
    }
    void requestSuggestions(String query) {
        // A call while a suggestion request is in flight is dropped, not queued, so a debounced
        // keyword that arrives then sends nothing.
        if (loadState != LoadState.loading) {
            suggestions.clear();
            // Clears and shows the suggestion list before the request, so the 201 reply appends to
            // the list on screen.
            recyclerView.setAdapter(suggestionAdapter);
            ApiService.getInstance(activity).searchBrandByKeyword(handler, query, 0, 10, 201);
            loadState = LoadState.loading;
        }
    }
}
