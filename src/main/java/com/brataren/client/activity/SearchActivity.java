/*
 * Runs a search page whose single RecyclerView shows, depending on listMode, either keyword
 * suggestions in a vertical list or search results in a two-column grid. switchListMode swaps the
 * layout manager, adapter and background for the current mode and clears that mode's list.
 * performSearch moves to result mode, resets paging and requests the first page. handleData
 * appends each response to the matching list and refreshes the adapter only if that mode is on
 * screen. It also advances resultOffset and loadState for paging, and a keyword passed in the
 * intent starts a search as soon as the page opens.
 */
package com.brataren.client.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.brataren.bean.SearchResult;
import com.brataren.bean.SearchSuggestion;
import com.brataren.client.R;
import com.brataren.client.adapter.SearchResultAdapter;
import com.brataren.client.adapter.SearchSuggestionAdapter;
import com.brataren.model.http.response.ResponseSearchResult;
import com.brataren.model.http.response.ResponseSearchSuggestion;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.Logger;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class SearchActivity extends BaseActivity implements View.OnClickListener
{
  private View               searchContainer;
  private ImageView      backButton;
  private ImageView       homeButton;
  EditText   searchInput;
  private ImageView       searchButton;
  private RecyclerView   recyclerView;

  private LinearLayoutManager    suggestionLayoutManager;
  GridLayoutManager      resultLayoutManager;

  private ArrayList< SearchSuggestion> suggestions;
  private SearchSuggestionAdapter      suggestionAdapter; 
  private SearchResultAdapter          resultAdapter;
  ArrayList< SearchResult> results;

  /**
   * Request codes that handleData switches on; they are final constant fields so they can serve as
   * case labels.
   */
  final int suggestRequestCode = 118;
  final int searchRequestCode  = 119;

  String  keyword;
  int listMode = 0;// 0:suggestion 1:result;

  /**
   * Count of results already appended, sent as the offset of the next results request;
   * performSearch resets it to 0.
   */
  private int       resultOffset = 0;
  private int                   pageSize = 20;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search);

    bindViews();
    // Mode 0 is applied first, so the suggestion list exists before any suggestion response is
    // appended to it.
    applyListMode();
    // Runs after applyListMode, so the search's switch to result mode happens on views that are
    // already bound.
    searchIntentKeyword();
  }

  private void searchIntentKeyword()
  {
    // This local shadows the field; performSearch stores the value in the field.
    String keyword = this.getIntent().getStringExtra("keyword");
    if (StringUtils.isNotEmpty(keyword)) {
      performSearch(keyword);
    }
  }

  private void applyListMode()
  {
    switchListMode();
  }

  final void switchListMode()
  {
    // Entering a mode clears its list, so results from an earlier search or suggestions for an
    // earlier query never mix with new ones.
    switch (listMode)
    {
      case 0:
        if (suggestionAdapter == null)
        {
          initSuggestionList();
        }
        suggestions.clear();
        recyclerView.setLayoutManager(suggestionLayoutManager);
        recyclerView.setAdapter(suggestionAdapter);
        recyclerView.setBackgroundResource(R.color.colorWhite);
        break;
      case 1:
        if (resultAdapter == null)
        {
          // The result objects are created once; resultAdapter serves as the marker that they
          // exist.
          initResultList();
        }
        // Result mode hides the keyboard before showing the grid.
        hideKeyboard();
        results.clear();
        recyclerView.setLayoutManager(resultLayoutManager);
        recyclerView.setAdapter(resultAdapter);
        recyclerView.setBackgroundResource(R.color.bg);
        break;
    }
  }


  private void initSuggestionList()
  {
    suggestionLayoutManager = new LinearLayoutManager(this);
    suggestionLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    suggestions = new ArrayList<>();
  }

  private void initResultList()
  {
    // Two columns, laid out top to bottom.
    resultLayoutManager = new GridLayoutManager(this, 2);
    resultLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    results = new ArrayList<>();
    resultAdapter = new SearchResultAdapter(this,results,1);
  }

  final void requestSuggestions()
  {
    // Asks only for the first 10 suggestions (offset 0, size 10); suggestions are not paged.
    ApiService.getInstance(this).searchBrandByKeyword(messageHandler,keyword,0,10,suggestRequestCode);
  }

  final void requestSearchResults()
  {
    // Marks the load as in flight before sending the current keyword, resultOffset and pageSize
    // under searchRequestCode.
    loadState = LoadState.loading;
    ApiService.getInstance(this).searchByKeyword(messageHandler, keyword, resultOffset, pageSize, searchRequestCode,0);
  }

  /**
   * binding views to Android widget
   */
  private void bindViews(){

    searchContainer = findViewById(R.id.v_small);
    this.backButton = (ImageView) findViewById(R.id.iv_back_btn);
    this.homeButton = (ImageView) findViewById(R.id.iv_menu);
    this.searchInput = (EditText) findViewById(R.id.et_input_search);
    this.searchButton = (ImageView) findViewById(R.id.btn_search);
    this.recyclerView = (RecyclerView) findViewById(R.id.resultRecycler);
    // Scroll, touch, text-change and editor-action handling live in separate listener classes that
    // receive this activity.
    this.recyclerView.addOnScrollListener(new SearchLoadMoreListener(this));
    this.recyclerView.setOnTouchListener(new SearchTouchListener2(this));

    this.backButton.setOnClickListener(this);
    this.searchButton.setOnClickListener(this);
    this.homeButton.setOnClickListener(this);

    this.searchInput.addTextChangedListener(new SearchTextWatcher2(this));
    this.searchInput.setOnEditorActionListener(new SearchEditorActionListener2(this));
  }

  /**
   * Does nothing when no view has focus, because getCurrentFocus then returns null.
   */
  final void hideKeyboard()
  {
    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    View focused = this.getCurrentFocus();
    if (focused == null) {
      return;
    }
    imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
  }

  @Override
  public void handleData(Message msg)
  {
    super.handleData(msg);
    try
    {
      RequestHolder requestHolder = (RequestHolder) msg.obj;
      int requestCode = requestHolder.requestType;
      Gson gson = new Gson();
      switch (requestCode)
      {
        case suggestRequestCode:
          ResponseSearchSuggestion responseSearchSuggestion = gson.fromJson(requestHolder.response,ResponseSearchSuggestion.class);
          // Suggestions are appended even while result mode is showing, but the adapter is
          // notified and the entry animation set only in suggestion mode.
          List< SearchSuggestion> resSuggestions = responseSearchSuggestion.getSearchLists();
          int suLength = resSuggestions == null?0:resSuggestions.size();
          if (suLength > 0) {
            this.suggestions.addAll(resSuggestions);
            if(this.listMode==0){
              suggestionAdapter.notifyDataSetChanged();
              recyclerView.setLayoutAnimation(createListAnimation());
            }
          }
          break;
        case searchRequestCode:
          ResponseSearchResult responseSearchResult =
          gson.fromJson(requestHolder.response, ResponseSearchResult.class);
          ArrayList< SearchResult> list = responseSearchResult.getSearchList();
          int length = (list == null ? 0 : list.size());
          // A full page (length >= pageSize) keeps loadingSuccess so more can be requested, while
          // a short or empty page sets reachEnd. With pageSize 20, pages of 20 and then 7 give
          // resultOffset 20, then 27 with reachEnd.
          if (length > 0) {
            this.results.addAll(list);
            // Notified only in result mode, because in suggestion mode resultAdapter is not the
            // RecyclerView's adapter.
            if(this.listMode==1){
              resultAdapter.notifyDataSetChanged();
            }

            resultOffset += length;
            if (length >= pageSize) {
              loadState = LoadState.loadingSuccess;
            } else {
              loadState = LoadState.reachEnd;
            }
          } else {
              loadState = LoadState.reachEnd;
          }
          break;
      }
    } catch (Exception ex)
    {
      Logger.error(ex.getMessage());
      loadState = LoadState.loadingFailed;
      ToastUtils.showToast(this, R.string.data_parse_failed_tip);
    }
  }

  private LayoutAnimationController createListAnimation(){
    // Children fade in over 300 ms while sliding in over 400 ms from one parent width to the
    // right. The true flag makes the two animations share the set's interpolator.
    final AnimationSet set = new AnimationSet(true);
    Animation animation = new AlphaAnimation(0.0f, 1.0f);
    animation.setDuration(300);
    set.addAnimation(animation);

    animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
    Animation.RELATIVE_TO_PARENT, 0.0f);
    animation.setDuration(400);
    set.addAnimation(animation);

    // A delay of 0.5 starts each child half an animation duration after the previous one, so the
    // rows enter one by one.
    return  new LayoutAnimationController(set, 0.5f);
  }

  void performSearch(String queryKeyword){
    // Switching mode first clears the old results and hides the keyboard. Only then are the
    // keyword and offset reset and the first page requested at offset 0.
    this.listMode = 1;
    this.switchListMode();
    this.keyword = queryKeyword;
    this.resultOffset = 0;
    // Reset from any earlier reachEnd or failure, so the new keyword starts a fresh paging
    // sequence.
    loadState = LoadState.empty;
    this.requestSearchResults();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()){
      case R.id.iv_back_btn:
        closePage();
        break;
      case R.id.iv_menu:
        // Opens the home page on top without finishing this one.
        Intent intent = new Intent(SearchActivity.this, NewHomePageActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_up_in, android.R.anim.fade_out);
        break;
      case R.id.btn_search:
        // Empty input is ignored; otherwise the typed text becomes the new keyword.
        if (!TextUtils.isEmpty(searchInput.getEditableText())) {
          performSearch(searchInput.getEditableText().toString());
        }
        break;
    }
  }

  @Override
  public void onBackPressed(){
    // super is not called, so the page closes only through closePage with its slide-down exit.
    closePage();
  }

  private void closePage(){
    finish();
    overridePendingTransition(android.R.anim.fade_in, R.anim.slide_down_out);
  }

}
