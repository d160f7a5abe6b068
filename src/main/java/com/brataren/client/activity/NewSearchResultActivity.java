/*
 * Search result screen that hosts two fragments in one frame: a result fragment tagged "two" and a
 * suggestion fragment tagged "one". It swaps which of them is visible. It starts on the result
 * page with the keyword passed in the intent, moves to suggestions through showSuggestionPage, and
 * comes back through showResultPage, handleBack or onBackTo. currentState and searchPageVisible
 * record which page is up. A submitted query is saved to history and handed to the result
 * fragment. When a screen opened with request code 1002 returns OK, one item's pv is fetched again
 * and passed to the result fragment.
 */
package com.brataren.client.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brataren.client.R;
import com.brataren.client.fragment.SearchResultFragment;
import com.brataren.client.fragment.SearchSuggestionFragment;
import com.brataren.model.http.response.ResponseProductPv;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.AnalyticsEvents;
import com.brataren.util.Logger;
import com.brataren.util.SearchHistory;
import com.brataren.util.ToastUtils;
import com.brataren.widget.KeyboardListenRelativeLayout;
import com.umeng.analytics.MobclickAgent;

public class NewSearchResultActivity extends JsonSwipeBackActivity {


    /**
     * Values of currentState. onBackTo switches on the matching literals 1 and 2, and the starting
     * 0 means no page has been shown yet.
     */
    private static int STATE_SUGGESTIONS = 1;
    private static int STATE_RESULTS = 2;

    @Bind(R.id.result_main_layout)
    KeyboardListenRelativeLayout mainLayout;
    @Bind(R.id.view_top)
    View viewtop;
    @Bind(R.id.editText)
    EditText editText;
    @Bind(R.id.search_delete)
    ImageView searchDelete;


    public FragmentManager fragmentManager;

    private int currentState = 0;

    public String keyword;
    /**
     * True while the suggestion page is up. handleBack then returns to results instead of
     * finishing.
     */
    public boolean searchPageVisible = false;
    /**
     * Holds the last non-empty query passed to onQuerySubmit, stored even when no search was run.
     */
    public String pendingQuery = "";


    SearchSuggestionFragment suggestionFragment;
    SearchResultFragment resultFragment;
    boolean queryChanged = false;
    /**
     * Not assigned in this class. onActivityResult sends openedVideoId in the pv request, and
     * handleData uses openedVideoPosition to pick the row.
     */
    public int openedVideoId = 0;
    public int openedVideoPosition = 0;
    boolean keywordChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_main_layout);
        ButterKnife.bind(this);
        // Order matters. The keyword is read first, and fragmentManager is set in initComponents,
        // before initViews uses both.
        readIntentExtras();
        initComponents();
        initViews();
    }

    public void readIntentExtras() {
        // Null when the extra is missing. The TextUtils.isEmpty checks treat null like an empty
        // keyword.
        keyword = getIntent().getStringExtra("keyword");
    }

    private boolean isActive = false;

    public void initViews() {
        suggestionFragment = new SearchSuggestionFragment();
        resultFragment = new SearchResultFragment();
        // With a passed keyword, the field is filled and made non-focusable so the keyboard stays
        // closed.
        if (!TextUtils.isEmpty(keyword)) {
            editText.setText(keyword);
            editText.setFocusable(false);
            hideKeyboard();
        }
        editText.addTextChangedListener(new SearchResultTextWatcher(this));
        editText.setOnEditorActionListener(new SearchResultEditorActionListener(this));
        searchDelete.setOnClickListener(new SearchResultClearClickListener(this));
        viewtop.setVisibility(View.VISIBLE);
        showResultPage();
    }

    public void onQuerySubmit(String query) {
        if (!TextUtils.isEmpty(query)) {
            MobclickAgent.onEvent(getApplicationContext(), AnalyticsEvents.searchKeyWord);
            hideKeyboard();
            editText.setText(query);
            editText.clearFocus();
            // Without a starting keyword no search runs, and only pendingQuery is updated.
            // Otherwise the trimmed query is saved, becomes the keyword and is searched on the
            // result page; for example, "  boots " becomes "boots".
            if (!TextUtils.isEmpty(keyword)) {
                SearchHistory.saveSearch(query.trim());
                keyword = query.trim();
                showResultPage();
                resultFragment.search(keyword);
                Logger.error("one...........", "onQueryTextSubmit.............");
            }
            pendingQuery = query;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing history on the suggestion page only sets a flag. Pausing writes the clear to
        // storage and resets the flag so it runs once.
        if (suggestionFragment.isHistoryCleared()) {
            SearchHistory.clearHistory();
            suggestionFragment.setHistoryCleared(false);
        }
    }

    public void initComponents() {

        fragmentManager = getSupportFragmentManager();
        mainLayout.setOnKeyboardStateChangedListener(new SearchResultKeyboardListener(this));
        viewtop.setOnClickListener(new SearchResultSubmitClickListener(this));

    }

    public void showSuggestionPage() {
        currentState = STATE_SUGGESTIONS;
        // The first call adds both fragments, with results hidden and suggestions shown, so later
        // calls only toggle visibility. Only a repeat call also stores the current keyword in
        // history.
        if (!suggestionFragment.isAdded()) {
            fragmentManager.beginTransaction()
                    .add(R.id.main_frame_layout, resultFragment, "two")
                    .hide(resultFragment)
                    .add(R.id.main_frame_layout, suggestionFragment, "one")
                    .show(suggestionFragment)
                    .commit();
        } else {
            fragmentManager.beginTransaction()
                    .hide(resultFragment)
                    .show(suggestionFragment)
                    .commit();
            if (!TextUtils.isEmpty(keyword))
                SearchHistory.saveSearch(keyword);
        }
        searchPageVisible = true;
    }

    public void showResultPage() {
        currentState = STATE_RESULTS;
        // Adds both fragments when resultFragment is missing, with "one" hidden. Otherwise it
        // only swaps visibility. Setting searchPageVisible to false makes the next Back finish.
        if (!resultFragment.isAdded()) {
            fragmentManager.beginTransaction()
                    .add(R.id.main_frame_layout, suggestionFragment, "one")
                    .hide(suggestionFragment)
                    .add(R.id.main_frame_layout, resultFragment, "two")
                    .commit();
        } else
            fragmentManager.beginTransaction()
                    .hide(suggestionFragment)
                    .show(resultFragment)
                    .commit();
        searchPageVisible = false;
        // Resets the suggestion fragment's searchCleared flag each time the results are shown.
        suggestionFragment.searchCleared = false;
    }


    @Override
    public void onBackPressed() {
        handleBack();
    }

    @OnClick(R.id.linear_back_to)
    public void onBackTo() {
        hideKeyboard();
        // State 1 restores the keyword text and returns to the result page. State 2 acts as Back.
        // State 0 does nothing.
        switch (currentState) {
            case 1:
                editText.setText(keyword);
                showResultPage();
                break;
            case 2:
                handleBack();
                break;
        }
    }

    public void handleBack() {
        // From suggestions, Back returns to results. From results, or before any page is shown, it
        // finishes with the fade-in and zoom-out transition.
        if (searchPageVisible)
            showResultPage();
        else {
            finish();
            overridePendingTransition(android.R.anim.fade_in, R.anim.zoom_exit);
        }
    }

    final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Takes the window token from editText rather than from the focused view.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1002 with RESULT_OK refreshes the pv for openedVideoId unless a load is
        // already running. The reply is tagged 101.
        if (requestCode == 1002 && resultCode == RESULT_OK && loadState != LoadState.loading) {
            ApiService.getInstance(this).getPvBySpId(messageHandler, openedVideoId, 101);
            loadState = LoadState.loading;
        }
    }

    @Override
    public void handleData(Message msg) {
        super.handleData(msg);
        // Only tag 101, the pv refresh, is handled. Replies with other tags go to the base class
        // only.
        RequestHolder holder = (RequestHolder) msg.obj;
        int requestType = holder.requestType;
        Gson gson = new Gson();
        switch (requestType) {
            case 101:
                ResponseProductPv pv = gson.fromJson(holder.response, ResponseProductPv.class);
                // Status 0 gives loadingSuccess even when the count is 0; in that case the
                // fragment is not updated. Any other status shows the server message as a toast.
                if (pv.getStatus() == 0) {
                    int pvCount = pv.getProductPv().getPv();
                    if (pvCount > 0)
                        resultFragment.updatePv(pvCount, openedVideoPosition);
                    loadState = LoadState.loadingSuccess;
                } else {
                    ToastUtils.showToast(this, pv.getMessage());
                    loadState = LoadState.loadingFailed;
                }
                break;
        }
    }

    /**
     * Only marks the load as failed, so the base network-error handling never runs for this screen.
     */
    @Override
    public void handleNetworkError(Message msg) {
        loadState = LoadState.loadingFailed;
    }
}
