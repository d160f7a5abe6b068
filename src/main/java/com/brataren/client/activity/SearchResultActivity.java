/*
 * Shows a paged two-column grid of either products in a category or keyword search results.
 * onCreate picks the mode once, by whether a categoryId extra was passed. It must run
 * readIntentExtras, then chooseSearchMode, which builds the layout manager, list and adapter for
 * the mode, and then setupViews, which attaches them, before requesting the first page.
 * requestNextPage and handleData share offset and loadState: each response appends to the mode's
 * list, advances offset and marks whether more pages exist.
 */
package com.brataren.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brataren.bean.CategorySearchResult;
import com.brataren.bean.SearchResult;
import com.brataren.client.R;
import com.brataren.client.adapter.CategoryAdapter3;
import com.brataren.client.adapter.SearchResultAdapter;
import com.brataren.model.http.response.ResponseCategoryProductList;
import com.brataren.model.http.response.ResponseSearchResult;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;

import java.util.ArrayList;

public class SearchResultActivity extends BaseActivity
{

    /**
     * Filled by ButterKnife.bind in onCreate through the generated view binder. These fields are
     * not private because the binder assigns them directly.
     */
    @Bind(R.id.recycler_view)
     RecyclerView recyclerView;
    @Bind(R.id.et_input_search)
    EditText editText;

    ArrayList<SearchResult> results;
    ArrayList<CategorySearchResult> categoryResults;
    private CategoryAdapter3       categoryAdapter;
    private SearchResultAdapter resultAdapter;

    GridLayoutManager layoutManager;

    /**
     * Parent id from the intent (default 0), sent with keyword searches.
     */
    int parentId;

    private int categoryId;
    private String parentTitle;
    boolean fromContentDetail;
    String keyword = "";

    private int offset = 0;
    private int       pageSize = 20;
    /**
     * True when a categoryId extra other than -1 was passed. It selects the category request, list
     * and adapter.
     */
    boolean isCategorySearch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);

        readIntentExtras();
        chooseSearchMode();
        setupViews();
        requestNextPage();

    }

    final void requestNextPage()
    {
        // Ignores calls while a page is in flight, so the same offset isn't fetched twice.
        if(loadState != LoadState.loading)
        {
            if(isCategorySearch){
                // Category mode asks for categoryId's products under request code 102, and keyword
                // mode searches within parentId under 101. Both use the shared offset and
                // pageSize.
                ApiService.getInstance(this).getProductListByCategoryId(messageHandler,categoryId,"1",offset,pageSize,"",102);
            }else{
                ApiService.getInstance(this).searchByKeyword(this.messageHandler, keyword, offset, pageSize, 101, this.parentId);
            }
            loadState = LoadState.loading;
        }
    }

    private void readIntentExtras(){
        Intent intent = getIntent();
        
        this.keyword = intent.getStringExtra("keyword");
        // -1 marks a missing categoryId and keeps keyword mode.
        this.categoryId = intent.getIntExtra("categoryId",-1);
        this.parentId = intent.getIntExtra("parentId", 0);
        this.parentTitle = intent.getStringExtra("parentTitle");
        this.fromContentDetail = intent.getBooleanExtra("fromContentDetail", false);
        if(categoryId != -1) isCategorySearch = true;
    }

    private void chooseSearchMode(){
        if(isCategorySearch){
            setupCategoryList();
        }else{
            setupResultList();
        }
    }

    private void setupViews(){

        // With a parent title the field shows a scoped search hint instead of the keyword;
        // otherwise it shows the current keyword.
        if (!TextUtils.isEmpty(this.parentTitle))
        {
            this.editText.setHint("在"+parentTitle + "内搜索");
        } else
        {
            this.editText.setText(keyword);
        }
        // Not focusable, so the field can't be edited here; taps go to SearchResultClickListener.
        this.editText.setFocusable(false);

        this.editText.setOnClickListener(new SearchResultClickListener(this));

        // layoutManager and the adapters are null unless chooseSearchMode ran first.
        this.recyclerView.setLayoutManager(this.layoutManager);

        if(isCategorySearch)
            this.recyclerView.setAdapter(this.categoryAdapter);
        else
            this.recyclerView.setAdapter(this.resultAdapter);
        this.recyclerView.addOnScrollListener(new SearchResultScrollListener(this));
    }

    private void setupResultList(){
        this.layoutManager = new GridLayoutManager(this, 2);
        this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.results = new ArrayList<>();
        this.resultAdapter = new SearchResultAdapter(this, results, 1);
    }

    private void setupCategoryList(){
        this.layoutManager = new GridLayoutManager(this, 2);
        this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.categoryResults = new ArrayList<>();
        this.categoryAdapter = new CategoryAdapter3(this, categoryResults);
    }

    @Override
    public void handleData(final Message msg)
    {
        super.handleData(msg);
        super.handleData(msg);
        RequestHolder requestHolder = (RequestHolder) msg.obj;
        int requestCode = requestHolder.requestType;
        Gson gson = new Gson();
        switch (requestCode)
        {
            case 101://search
               ResponseSearchResult responseSearchResult = gson.fromJson(requestHolder.response, ResponseSearchResult.class);
                ArrayList<SearchResult> list = responseSearchResult.getSearchList();
                int length = list == null?0:list.size();
                if(length>0){
                    this.results.addAll(list);
                    this.resultAdapter.notifyDataSetChanged();
                    offset += length;
                    // A full page keeps loadingSuccess, while fewer items or none set reachEnd.
                    // For example, 20 items move offset from 0 to 20 and allow another page; 5
                    // more move it to 25 and end paging.
                    if (length >= pageSize) {
                        loadState = LoadState.loadingSuccess;
                    } else {
                        loadState = LoadState.reachEnd;
                    }
                }else{
                    loadState = LoadState.reachEnd;
                }
                break;
            case 102:
                ResponseCategoryProductList responseCategoryProductList = gson.fromJson(requestHolder.response,ResponseCategoryProductList.class);
                ArrayList<CategorySearchResult> categorySearchResultList = responseCategoryProductList.getProductList();
                // Reuses the length variable declared in case 101, since the whole switch shares
                // one scope.
                length = (categorySearchResultList==null?0:categorySearchResultList.size());
                if(length>0){
                    this.categoryResults.addAll(categorySearchResultList);
                    this.categoryAdapter.notifyDataSetChanged();
                    offset +=length;
                    // Same paging rule, with 20 written out in place of pageSize, which is also
                    // 20.
                    if(length >= 20){
                        loadState = LoadState.loadingSuccess;
                    }else{
                        loadState = LoadState.reachEnd;
                    }
                }else{
                    loadState = LoadState.reachEnd;
                }
                break;
        }
    }

    @Override
    public void handleFailure(Message message)
    {
        super.handleFailure(message);
    }

    @Override
    public void handleNetworkError(Message message)
    {
        super.handleNetworkError(message);
    }

    @Override
    public void onBackPressed(){
        // The back key and the back button share onBack, so both exits get the same transition.
        this.onBack();
    }

    /**
     * The view binder attaches a click listener to iv_back_btn for this method.
     */
    @OnClick(R.id.iv_back_btn)
    public void onBack(){
        finish();
        // Fade-in and slide-down-out transition, applied right after finish.
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_down_out);
    }
}
