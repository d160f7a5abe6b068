/*
 * Search entry screen. It first lists hot words together with stored history, then switches the
 * list to server suggestions, and leaves for a result, content or brand screen once a choice is
 * made. Replies to the hot-word request (tag 102) and the suggestion request (tag 101) come back
 * through handleData, which builds or fills the adapter that main_list shows. loadState, inherited
 * from the base class, keeps suggestion requests from overlapping. The listeners created in
 * initListeners and initViews are each given this activity.
 */
package com.brataren.client.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brataren.bean.SearchSuggestion;
import com.brataren.client.R;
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
import com.brataren.widget.KeyboardListenRelativeLayout;
import com.brataren.widget.SwipeMenuRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class NewSearchActivity extends JsonSwipeBackActivity implements SearchSuggestionListener {
    /**
     * Runs the delayed tasks from scheduleTask off the main thread. onDestroy shuts it down so
     * waiting tasks are discarded.
     */
    private ScheduledExecutorService scheduledExecutor = Executors.newScheduledThreadPool(10);

    @Bind(R.id.editText)
    EditText editText;
    @Bind(R.id.search_delete)
    ImageView searchDelete;
    @Bind(R.id.view_top)
    View viewtop;

    @Bind(R.id.main_list)
    SwipeMenuRecyclerView main_list;
    @Bind(R.id.main_layout)
    KeyboardListenRelativeLayout mainlayout;

    SearchKeywordAdapter hotWordAdapter;
    SearchSuggestionAdapter suggestionAdapter;
    SearchHandler eventHandler;

    SearchHistory searchHistory;
    /**
     * Read by onBack: while true, a back press closes the keyboard instead of leaving.
     */
    public boolean keyboardShown = false;
    boolean searchEnabled = true;
    boolean keyboardDismissed = false;

    public List<String> hotWords = new ArrayList<>();
    List<String> historyList = new ArrayList<>();
    List<SearchSuggestion> suggestions = new ArrayList<>();

    public String keyword;
    /**
     * Lets handleNetworkError pass only the first network error to the base class; nothing here
     * resets it.
     */
    boolean messageHandled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_new_content_view);
        // Binding must come first, because initListeners and initViews both use the bound views.
        ButterKnife.bind(this);
        initListeners();
        initViews();

    }

    private void initListeners() {

        editText.addTextChangedListener(new SearchTextWatcher(this));
        editText.setOnEditorActionListener(new SearchEditorActionListener(this));
        viewtop.setOnClickListener(new SearchKeyboardToggleListener(this));
    }

    private void initViews() {
        // The keyboard opens on entry, and the window is neither resized nor panned for it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        eventHandler = new SearchHandler(this);
        // The reply arrives later in handleData under tag 102. Until then hotWordAdapter is null.
        ApiService.getInstance(this).getHotWords(messageHandler, 10, 102);
        searchHistory = SearchHistory.getInstance(this);
        suggestionAdapter = new SearchSuggestionAdapter(this, suggestions, this);
        // Replaces the empty starting list with the stored history. onHistoryKeywordRemoved and
        // onClearHistory later change this list in place and then notify hotWordAdapter.
        historyList = SearchHistory.getHistory();
        searchDelete.setOnClickListener(new SearchClearClickListener(this));
        main_list.setLayoutManager(new LinearLayoutManager(this));
        main_list.addItemDecoration(new DividerBuilder(this).setColor(getResources().getColor(R.color.line_inverse)).build());
        main_list.setOpenInterpolator(new BounceInterpolator());
        main_list.setCloseInterpolator(new BounceInterpolator());
        main_list.setOnTouchListener(new SearchTouchListener(this));
        mainlayout = (KeyboardListenRelativeLayout) findViewById(R.id.main_layout);
        mainlayout.setOnKeyboardStateChangedListener(new SearchKeyboardListener(this));
    }

    /**
     * Each call schedules its own run 600 ms later. The returned future is not kept here, so
     * earlier runs are not cancelled by a new call.
     */
    public void searchWithDelay(String query) {

        scheduleTask(new SearchDelayedQueryRunnable(this, query), 600);
    }

    /**
     * Returns the future so a caller can cancel the task before its delay ends.
     */
    public ScheduledFuture<?> scheduleTask(Runnable runnable, long delay) {
        return scheduledExecutor.schedule(runnable, delay, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onKeywordSelected(String query) {
        startSearchResult(query);
    }

    @Override
    public void onClearHistory() {
        // Empties both the stored history and the shared historyList in place, then redraws. Any
        // exception is logged and swallowed.
        try {
            SearchHistory.clearHistory();
            historyList.clear();
            hotWordAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }


    @Override
    public void onSuggestionSelected(SearchSuggestion suggestion) {
        // The title is stored in history before the screen is left.
        SearchHistory.saveSearch(suggestion.getTitle());
        MobclickAgent.onEvent(this, AnalyticsEvents.searchConnectWord);
        Intent intent = new Intent();

        // Type 0 opens a content detail with the source ID as "id". Any other type opens the brand
        // list with it as "brandId", where merchantId then defaults to 0. finish keeps Back from
        // returning here.
        if (suggestion.getType() == 0) {
            intent.setClass(NewSearchActivity.this, ContentDetailActivity.class);
            intent.putExtra("id", suggestion.getSourceId());
        } else {
            intent.setClass(NewSearchActivity.this, OctoberBrandListActivity.class);
            intent.putExtra("brandId", suggestion.getSourceId());
        }
        startActivity(intent);
        overridePendingTransition(R.anim.zoom_enter, android.R.anim.fade_out);
        finish();
    }

    @Override
    public void onHistoryKeywordRemoved(String query) {
        // historyList is refilled in place rather than replaced, because hotWordAdapter was built
        // on this same list object. The null check covers a removal before the tag-102 reply has
        // created the adapter.
        SearchHistory.removeSearch(query);
        historyList.clear();
        historyList.addAll(SearchHistory.getHistory());
        if (hotWordAdapter != null)
            hotWordAdapter.notifyDataSetChanged();
    }

    /**
     * Calls made while a request is loading are dropped. Otherwise the old suggestions are cleared
     * and main_list switches to suggestionAdapter before the tag-101 request goes out, so the
     * reply in handleData only appends.
     */
    final void requestSuggestions(String query) {
        if (loadState != LoadState.loading) {
            suggestions.clear();
            main_list.setAdapter(suggestionAdapter);
            ApiService.getInstance(this).searchBrandByKeyword(messageHandler, query, 0, 10, 101);
            loadState = LoadState.loading;
        }
    }

    /**
     * Saves the keyword, hands it to NewSearchResultActivity as the "keyword" extra and finishes,
     * so Back from the results does not return here.
     */
    final void startSearchResult(String keyword) {
        SearchHistory.saveSearch(keyword);
        Intent intent = new Intent(this, NewSearchResultActivity.class);
        intent.putExtra("keyword", keyword);
        startActivity(intent);
        overridePendingTransition(R.anim.zoom_enter, android.R.anim.fade_out);
        finish();

    }


    @Override
    public void handleData(Message msg) {
        try {
            super.handleData(msg);
            RequestHolder holder = (RequestHolder) msg.obj;
            int requestType = holder.requestType;
            Gson gson = new Gson();
            // Every branch, including an unknown tag, ends in loadingSuccess, which lets
            // requestSuggestions send again. Any exception, such as a parse failure, sets
            // loadingFailed instead.
            switch (requestType) {
                case 102:
                    // The hot-word adapter is created only here. It combines history and hot words
                    // and replaces whatever main_list was showing.
                    hotWords = gson.fromJson(holder.response, ResponseHotWords.class).getSearchHotWords();
                    hotWordAdapter = new SearchKeywordAdapter(this, historyList, this, hotWords, main_list);
                    main_list.setAdapter(hotWordAdapter);
                    break;
                case 101:
                    List<SearchSuggestion> suggestionList = gson.fromJson(holder.response, ResponseSearchSuggestion.class).getSearchLists();
                    // A null or empty list leaves the current suggestions and the adapter
                    // untouched.
                    int count = suggestionList == null ? 0 : suggestionList.size();
                    if (count > 0) {
                        suggestions.addAll(suggestionList);
                        suggestionAdapter.notifyDataSetChanged();
                        // Rows of the new suggestions enter with the staggered slide and fade from
                        // createLayoutAnimation.
                        LayoutAnimationController controller = createLayoutAnimation();
                        main_list.setLayoutAnimation(controller);
                    }
                    break;
                default:
                    break;
            }
            loadState = LoadState.loadingSuccess;
        } catch (Exception e) {
            e.printStackTrace();
            loadState = LoadState.loadingFailed;
        }
    }

    @Override
    public void onBackPressed() {
        // Hardware Back follows the same two-step path as the on-screen back view.
        onBack();
    }

    @Override
    protected void onDestroy() {
        // shutdownNow discards queued tasks, so no waiting delayed search runs after the screen is
        // destroyed.
        scheduledExecutor.shutdownNow();
        super.onDestroy();
    }

    final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Takes the window token from whichever view currently holds focus.
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    @OnClick(R.id.linear_back)
    public void onBack() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With the keyboard up, the first press only hides it and records keyboardDismissed. With
        // the keyboard hidden, the press finishes the screen with a fade-in and zoom-out
        // transition.
        if (keyboardShown) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            keyboardDismissed = true;
        } else {
            finish();
            overridePendingTransition(android.R.anim.fade_in, R.anim.zoom_exit);
        }
    }


    final LayoutAnimationController createLayoutAnimation() {
        // true makes every animation in the set share the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        Animation animation;
        animation = new AlphaAnimation(0.5f, 1.0f);
        animation.setDuration(100);
        set.addAnimation(animation);
        // Each row slides in from 10% of the parent's width to the right while fading from half to
        // full opacity, both over 100 ms.
        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.1f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
        );
        animation.setDuration(100);
        set.addAnimation(animation);
        // A delay of 0.1 staggers rows by a tenth of the 100 ms duration: row 0 starts at 0 ms,
        // row 1 at 10 ms, row 2 at 20 ms.
        LayoutAnimationController controller = new LayoutAnimationController(set, 0.1f);
        return controller;
    }

    @Override
    public void handleNetworkError(Message msg) {
        if (!messageHandled) {
            messageHandled = true;
            super.handleNetworkError(msg);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_edit_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        int id = item.getItemId();
        // left_swipe sets direction 1 and right_swipe sets -1. Both are consumed here and report
        // true, while other items go to the base class.
        if (id == R.id.left_swipe) {
            main_list.setSwipeDirection(1);
        } else if (id == R.id.right_swipe) {
            main_list.setSwipeDirection(-1);
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }
}
