/*
 * Builds a brand home screen as one 12-span grid list plus a search panel with live suggestions. A
 * home response is flattened by showHome into one list of categories, recommended brands and up to
 * 36 brands. A category click reloads only the tail after the all-brands header:
 * loadBrandsByCategory sends the request, handleMessage trims the list, and appendBrands refills
 * it. BrandScrollListener then aligns that header at the top. Typing schedules a delayed query on
 * a thread pool, and the query reaches loadSuggestions through searchHandler. The inherited
 * loadState acts as a single-request guard: each request method returns early while it is loading,
 * and handleMessage or the error callbacks release it.
 */
package com.brataren.client.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brataren.bean.BrandHomeContent;
import com.brataren.bean.RecommendBrand;
import com.brataren.bean.RecommendCategory;
import com.brataren.bean.SearchSuggestion;
import com.brataren.client.R;
import com.brataren.client.RecommendItem;
import com.brataren.client.activity.BrandSortActivity;
import com.brataren.client.activity.CategoryBrandMoreActivity;
import com.brataren.client.activity.ContentDetailActivity;
import com.brataren.client.activity.OctoberBrandListActivity;
import com.brataren.client.adapter.RecommendAdapter;
import com.brataren.client.adapter.SearchSuggestionAdapter;
import com.brataren.client.listener.GridActionListener;
import com.brataren.client.listener.SearchSuggestionListener;
import com.brataren.model.http.response.ResponseBrandHome;
import com.brataren.model.http.response.ResponseGetBrandByCategoryId;
import com.brataren.model.http.response.ResponseSearchSuggestion;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.AnalyticsEvents;
import com.brataren.util.OverlayPanel;
import com.brataren.util.ToastUtils;
import com.brataren.widget.DividerBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class BrandHomeFragment extends BaseFragment implements GridActionListener, SearchSuggestionListener {

    /**
     * Request codes come back in RequestHolder.requestType so handleMessage can tell a home
     * response from a category response; suggestion searches use the literal 1003 instead.
     */
    public final int homeRequestCode = 1001;
    public final int categoryRequestCode = 1002;
    /**
     * Flat list backing brandAdapter; the category path clears and refills this same object, so
     * the adapter keeps pointing at it.
     */
    public List<RecommendItem> items;
    /**
     * Index of the first recommended brand in items, just after the recommended-brand header.
     */
    public int recommendStart;
    /**
     * Size of items right after the all-brands header, so brandSectionEnd - 1 is that header and
     * everything from brandSectionEnd on is the brand tail that a category click replaces.
     */
    public int brandSectionEnd;
    GridLayoutManager layoutManager;
    RecommendAdapter brandAdapter;

    private RecyclerView recyclerView;
    private OverlayPanel loadingView;

    /**
     * Brand count handed to the adapter: showHome fixes it at 40, then it becomes the size of each
     * category response.
     */
    int brandCount = 0;
    /**
     * Set by appendBrands; the next onScrolled in BrandScrollListener reads scrollTarget, the
     * header index, and clears the flag.
     */
    boolean needScroll = false;
    int scrollTarget;
    /**
     * Working copy assembled by the category path before it replaces the contents of items.
     */
    List<RecommendItem> loadedItems;
    String categoryIdParam;
    /**
     * Kept from the last category click until its response arrives, when they become the header
     * keyword and the adapter's selected position.
     */
    private String selectedTitle;
    private int selectedCategoryPosition;

    private RecyclerView suggestionList;
    RelativeLayout searchPanel;
    EditText searchInput;
    ImageView clearButton;
    TextView cancelText;

    SearchSuggestionAdapter searchAdapter;
    List<SearchSuggestion> suggestions = new ArrayList<>();

    /**
     * Scheduled searches run on this pool and hand their query to searchHandler, so the request itself
     * starts on the thread that built searchHandler.
     */
    private ScheduledExecutorService scheduler = Executors
            .newScheduledThreadPool(10);
    /**
     * Latest scheduled search, kept so that a newer call can cancel it.
     */
    private ScheduledFuture<?> pendingSearch;

    ResultHandler searchHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_brand_homepage, container, false);
        initViews(rootView);
        initData();

        return rootView;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        loadingView = new OverlayPanel(view);
        loadingView.show();

        recyclerView = (RecyclerView) view.findViewById(R.id.brand_home_recyclerview);
        // Twelve spans let rows hold four, three or one item, as chosen by BrandSpanLookup.
        layoutManager = new GridLayoutManager(getActivity(), 12);
        layoutManager.setSpanSizeLookup(new BrandSpanLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnScrollListener(new BrandScrollListener(this));

        bindViews(view);
    }

    public void bindViews(View view) {
        searchPanel = (RelativeLayout) view.findViewById(R.id.search_panel);
        suggestionList = (RecyclerView) view.findViewById(R.id.suggestion_list);
        searchInput = (EditText) view.findViewById(R.id.search_input);
        clearButton = (ImageView) view.findViewById(R.id.clear_keyword);
        cancelText = (TextView) view.findViewById(R.id.search_cancel);
        // Starts non-focusable so a tap reaches SearchOpenListener instead of just focusing the
        // field; SearchClearListener puts it back in this state.
        searchInput.setFocusable(false);

        searchPanel.setVisibility(View.GONE);

        // The no-argument Handler constructor binds to the Looper of the current thread, which is
        // the main thread when called from onCreateView.
        searchHandler = new ResultHandler(this);
        searchInput.setOnClickListener(new SearchOpenListener(this));

        cancelText.setOnClickListener(new SearchClearListener(this));

        clearButton.setOnClickListener(new ClearTextListener(this));

        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        suggestionList.setLayoutManager(new LinearLayoutManager(getActivity()));
        suggestionList.addItemDecoration(new DividerBuilder(getActivity()).setColor(getResources().getColor(R.color.divider)).build());
        suggestionList.setOnTouchListener(new SearchTouchListener(this));

        // The adapter wraps suggestions directly; loadSuggestions attaches it to suggestionList
        // when a query is sent.
        searchAdapter = new SearchSuggestionAdapter(getActivity(), suggestions, this);

        searchInput.setOnEditorActionListener(new SearchActionListener(this));
    }

    @Override
    public void initData() {
        // Skipped while any request of this fragment is in flight; handleMessage or the error
        // callbacks clear the flag.
        if (loadState != LoadState.loading) {
            ApiService.getInstance(getActivity()).getBrandHome(handler, homeRequestCode);
            loadState = LoadState.loading;
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Reloads only when nothing has been shown yet, for example after a failed first load.
            if (items == null || items.size() == 0) {
                initData();
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Set before dispatching so a branch that sets no state of its own, such as the suggestion
        // branch, still leaves the loading state and lets the next request start.
        loadState = LoadState.networkError;
        loadingView.hide();
        RequestHolder holder = (RequestHolder) msg.obj;
        int requestType = holder.requestType;
        Gson gson = new Gson();

        switch (requestType) {
            case homeRequestCode:
                ResponseBrandHome responseBrandHome = gson.fromJson(holder.response, ResponseBrandHome.class);
                if (responseBrandHome.getStatus() == 0) {
                    loadState = LoadState.loadingSuccess;
                    showHome(responseBrandHome);
                }else{
                    ToastUtils.showToast(getActivity(), responseBrandHome.getMessage());
                    loadState = LoadState.loadingFailed;
                }
                break;

            case categoryRequestCode:
                ResponseGetBrandByCategoryId responseGetBrandByCategoryId = gson.fromJson(holder.response, ResponseGetBrandByCategoryId.class);

                if (responseGetBrandByCategoryId.getStatus() == 0) {
                    loadState = LoadState.loadingSuccess;
                    List<BrandHomeContent> brands = responseGetBrandByCategoryId.getContent();
                    loadedItems = new ArrayList<>();
                    // Keeps indices 0 to brandSectionEnd - 1, everything up to and including the
                    // all-brands header, and drops the old brand tail; the header's keyword
                    // becomes the clicked category's title.
                    for (int i = 0; i < brandSectionEnd; i++) {
                        loadedItems.add(items.get(i));

                        if (i == brandSectionEnd - 1) {
                            loadedItems.get(i).setKeyword(selectedTitle);
                        }
                    }

                    // Cleared and refilled rather than reassigned, because brandAdapter holds this
                    // same list.
                    items.clear();
                    items.addAll(loadedItems);
                    if (brandAdapter != null) {
                        // The adapter position passed to onCategoryItemClick.
                        brandAdapter.selectedPosition = selectedCategoryPosition;
                    }

                    appendBrands(brands);
                }else{
                    ToastUtils.showToast(getActivity(), responseGetBrandByCategoryId.getMessage());
                    loadState = LoadState.loadingFailed;
                }
                break;

            // Suggestion response: results are appended to the list that loadSuggestions cleared;
            // a null or empty result leaves the list empty and sets no animation.
            case 1003:
                ResponseSearchSuggestion response = gson.fromJson(holder.response, ResponseSearchSuggestion.class);
                List<SearchSuggestion> results = response.getSearchLists();
                if ((results != null ? results.size() : 0) > 0) {
                    suggestions.addAll(results);
                    searchAdapter.notifyDataSetChanged();

                    // The controller runs the next time the list lays out its rows, which
                    // notifyDataSetChanged has just requested.
                    suggestionList.setLayoutAnimation(createLayoutAnimation());
                }
                break;

            default:
                break;
        }
    }


    /**
     * Layout of items, worked for 10 categories and 5 recommended brands: index 0 is the synthetic
     * all-brands category and indices 1 to 7 hold the first seven categories. Index 8 is the
     * recommended header, so recommendStart = 9 and the brands fill 9 to 13. Index 14 is the
     * all-brands header, so brandSectionEnd = 15, with up to 36 brands from 15 on.
     */
    public void showHome(ResponseBrandHome responseBrandHome) {
        items = new ArrayList<>();
        List<RecommendCategory> recommendCategories = responseBrandHome.getRecommendCategoryList();
        List<RecommendBrand> recommendBrands = responseBrandHome.getRecommendBrandList();
        List<BrandHomeContent> brands = responseBrandHome.getBrandList().getContent();

        RecommendCategory allBrands = new RecommendCategory();
        // If this id reaches loadBrandsByCategory, it is sent as an empty category id.
        allBrands.setItemId(0);
        allBrands.setTitle("全部品牌");

        RecommendItem item = RecommendItem.ofCategory(allBrands);
        items.add(item);

        // At most seven recommended categories follow the synthetic entry.
        int cingrationCount = (recommendCategories.size() > 7) ? 7 : recommendCategories.size();
        for (int i = 0; i < cingrationCount; i++) {
            RecommendItem recommendItem = RecommendItem.ofCategory(recommendCategories.get(i));
            items.add(recommendItem);
        }

        RecommendItem recommendTitle = RecommendItem.ofKeyword("推荐品牌");
        items.add(recommendTitle);

        recommendStart = items.size();
        for (int i = 0; i < recommendBrands.size(); i++) {
            RecommendItem ri = RecommendItem.ofBrand(recommendBrands.get(i));
            items.add(ri);
        }

        RecommendItem allTitle = RecommendItem.ofBrandKeyword("全部品牌");
        items.add(allTitle);

        brandSectionEnd = items.size();

        // brandCount is fixed at 40 here, so the cap works out to min(brands.size(), 36): 50
        // brands show 36, and 20 show 20.
        brandCount = 40;
        int size = Math.min(brands.size(), (brandCount > 36) ? 36 : brandCount);
        for (int i = 0; i < size; i++) {
            RecommendItem ri = RecommendItem.ofBrandHomeContent(brands.get(i));
            items.add(ri);
        }

        brandAdapter = new RecommendAdapter(items, getActivity(), recommendStart, brandSectionEnd, brandCount, this);
        recyclerView.setAdapter(brandAdapter);
    }

    /**
     * Expects loadedItems to already hold the prefix ending at the all-brands header, as the
     * category branch of handleMessage builds it.
     */
    public void appendBrands(List<BrandHomeContent> brands) {
        // The adapter threshold takes the full response size, not the number shown: a response of
        // 40 shows 36 items with moreThreshold 40.
        brandCount = brands.size();
        int size = (brands.size() > 36) ? 36 : brands.size();
        // Taken before anything is added, so it is the index of the all-brands header, for example
        // 14 when brandSectionEnd is 15.
        scrollTarget = loadedItems.size() - 1;
        for (int i = 0; i < size; i++) {
            RecommendItem ri = RecommendItem.ofBrandHomeContent(brands.get(i));
            loadedItems.add(ri);
        }

        // An empty response adds a single empty-state item, so the section shows that item instead
        // of nothing.
        if (size == 0) {
            RecommendItem ri = RecommendItem.ofEmpty();
            loadedItems.add(ri);
        }
        items.clear();
        items.addAll(loadedItems);


        brandAdapter.moreThreshold = brandCount;
        brandAdapter.notifyDataSetChanged();
        // scrollToPosition only brings the header into view; needScroll makes BrandScrollListener
        // finish the alignment on the scroll event that follows.
        recyclerView.scrollToPosition(scrollTarget);
        needScroll = true;

    }

    @Override
    public void onRequestError(Message msg) {
        super.onRequestError(msg);
        // Both error callbacks release the loading guard so that a later click or visibility
        // change can retry.
        loadState = LoadState.loadingFailed;
        loadingView.hide();
    }

    @Override
    public void onRequestFailed(Message msg) {
        super.onRequestFailed(msg);
        loadState = LoadState.loadingFailed;
        loadingView.hide();
    }

    @Override
    public void onCategoryItemClick(String title, int id, int actualPosition) {
        // Stored before the request so that handleMessage can apply them when the response
        // arrives.
        selectedTitle = title;
        selectedCategoryPosition = actualPosition;
        loadBrandsByCategory(id);
    }

    @Override
    public void onMoreBrandsClick() {
        Intent intent = new Intent(getActivity(), BrandSortActivity.class);
        // 65536 is Intent.FLAG_ACTIVITY_NO_ANIMATION, which leaves the transition to the
        // overridePendingTransition call.
        intent.setFlags(65536);
        // Started from the activity, so the result for request code 1004 is delivered to the
        // activity's onActivityResult, not to this fragment's.
        getActivity().startActivityForResult(intent, 1004);
        getActivity().overridePendingTransition(R.anim.screen_slide_in_right, android.R.anim.fade_out);
    }

    @Override
    public void onMoreCategoryBrandsClick(int position) {
        Intent intent = new Intent(getActivity(), CategoryBrandMoreActivity.class);
        // Sent as a String, unlike the int extras in onBrandItemClick.
        intent.putExtra("categoryId", items.get(position).getCategory().getItemId() + "");
        intent.putExtra("title", items.get(position).getCategory().getTitle());
        intent.setFlags(65536);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.screen_slide_in_right, android.R.anim.fade_out);
    }

    @Override
    public void onBrandItemClick(int merchantId, int brandId) {
        Intent it = new Intent(getActivity(), OctoberBrandListActivity.class);
        it.putExtra("brandId",brandId);
        it.putExtra("merchantId",merchantId);
        startActivity(it);
        getActivity().overridePendingTransition(R.anim.screen_slide_in_right, android.R.anim.fade_out);
    }

    public void loadBrandsByCategory(int id) {
        if (loadState != LoadState.loading) {
            // Id 0 is sent as an empty string and any other id as its decimal text, for example 12
            // as "12".
            if (id != 0) {
                categoryIdParam = id + "";
            } else {
                categoryIdParam = "";
            }

            // Asks for the first page of 40 brands; appendBrands shows at most 36 of them.
            ApiService.getInstance(getActivity()).getBrandByCategoryId(handler, categoryIdParam, 0, 40, categoryRequestCode);
            loadState = LoadState.loading;
        }
    }


    /**
     * "input_method" is the value of Context.INPUT_METHOD_SERVICE; the window token comes from
     * whichever view currently has focus.
     */
    final void hideKeyboard() {
        ((InputMethodManager)getActivity().getSystemService("input_method")).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
    }

    final void showKeyboard() {
        InputMethodManager m = (InputMethodManager)getActivity().getSystemService("input_method");
        // The field must already have focus for the keyboard to attach to it, and
        // SearchOpenListener gives it focus first.
        m.showSoftInput(searchInput, 0);
    }

    @Override
    public void onKeywordSelected(String query) {

    }

    @Override
    public void onSuggestionSelected(SearchSuggestion suggestion) {
        MobclickAgent.onEvent(getActivity(), AnalyticsEvents.searchConnectWord);
        Intent intent = new Intent();
        // Type 0 opens a content detail by id; any other type is treated as a brand and opens its
        // brand list.
        if (suggestion.getType() == 0) {
            intent.setClass(getActivity(), ContentDetailActivity.class);
            intent.putExtra("id", suggestion.getSourceId());
        } else {
            intent.setClass(getActivity(), OctoberBrandListActivity.class);
            intent.putExtra("brandId", suggestion.getSourceId());
        }

        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.screen_slide_in_right, android.R.anim.fade_out);
    }

    @Override
    public void onHistoryKeywordRemoved(String keyword) {

    }

    public void scheduleSearch(String query) {
        // The query is requested 600 ms after this call; a query still waiting is cancelled.
        if (pendingSearch != null) {
            // cancel(false) stops a task that has not started yet; a task already running is
            // allowed to finish and post its query.
            pendingSearch.cancel(false);
        }
        pendingSearch = schedule(new SearchDelayTask(this, query), 600L);
    }

    public ScheduledFuture<?> schedule(Runnable command, long delayMillis) {
        return scheduler.schedule(command, delayMillis, TimeUnit.MILLISECONDS);
    }

    /**
     * Runs on searchHandler's thread. It clears the old suggestions before the request so
     * handleMessage appends only the new results. A query that arrives while another request of
     * this fragment is loading is dropped, not queued.
     */
    void loadSuggestions(String adapter) {
        if (loadState != LoadState.loading) {
            suggestions.clear();
            suggestionList.setAdapter(searchAdapter);

            // Asks for the first page of up to 10 results, tagged 1003 so handleMessage can
            // recognise them.
            ApiService.getInstance(getActivity()).searchBrandByKeyword(handler, adapter, 0, 10, 1003);
            loadState = LoadState.loading;
        }
    }

    /**
     * Each row fades from half to full opacity while sliding in from 10% of the parent's width,
     * both over 100 ms; the 0.1 delay staggers rows by 0.1 × 100 = 10 ms each.
     */
    private LayoutAnimationController createLayoutAnimation() {
        AnimationSet set = new AnimationSet(true);

        Animation animation = new AlphaAnimation(0.5f, 1.0f);
        animation.setDuration(100);
        set.addAnimation(animation);

        animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.1f
                , TranslateAnimation.RELATIVE_TO_PARENT, 0.0f
                , TranslateAnimation.RELATIVE_TO_PARENT, 0.0f
                , TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);

        animation.setDuration(100);
        set.addAnimation(animation);

        return new LayoutAnimationController(set, 0.1f);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdownNow drops any search task still waiting on the pool, so it cannot post to
        // searchHandler after destruction.
        scheduler.shutdownNow();
    }

    @Override
    public void onClearHistory() {

    }

}
