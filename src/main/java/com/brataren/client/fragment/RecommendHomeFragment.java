/*
 * Builds and pages the home recommendation feed in a RecyclerView with pull-to-refresh. When the
 * activity is created it sends a requestCodeRefresh request. That reply builds the rows and always
 * chains loadBannerData, whose requestCodeHomeLoad reply rebuilds them and sets recommendOffset
 * for paging. RecommendScrollListener calls loadMoreRecommendations near the bottom, and each page
 * is appended as rows of up to two items. Rows are built from recommendations through the shared
 * cursor recommendIndex, which each add method advances, and RefreshListener clears the cursor,
 * offset and lists before reloading.
 */
package com.brataren.client.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brataren.bean.Recommendation;
import com.brataren.client.R;
import com.brataren.client.RecommendationList;
import com.brataren.client.adapter.RecommendationAdapter;
import com.brataren.model.http.response.ResponseHome;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.AppUtils;
import com.brataren.util.JsonUtils;
import com.brataren.util.Logger;
import com.brataren.util.OverlayPanel;
import com.brataren.util.ToastUtils;
import com.brataren.widget.VerticalSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 首页 -- Personal Page
 */
public class RecommendHomeFragment extends BaseFragment {

    // ==========================================================================
    // Fields
    // ==========================================================================
    private int itemWidth;
    private RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    private RecommendationAdapter homeAdapter;
    private OverlayPanel stateViewHelper;
    private View rootView;
    VerticalSwipeRefreshLayout refreshLayout;
    /**
     * Rows shown by the adapter. Each RecommendationList is type 0 for the banners, type 1 for a
     * single recommendation, or type 2 for up to two.
     */
    private ArrayList<RecommendationList> items;

    /**
     * Constant values so that they can serve as case labels in handleMessage.
     */
    final int requestCodeHomeLoad = 101;  //加载首页
    final int requestCodeRecommendMore = 102;//推荐更多加载

    final int requestCodeRefresh = 103;  //下拉刷新
    /**
     * Next unread index in recommendations. The add methods advance it; the banner reply and
     * RefreshListener reset it to 0.
     */
    int recommendIndex = 0;

    /**
     * Items asked for per load-more request; a page shorter than this marks the end.
     */
    private int pageSize = 20;
    /**
     * Start offset sent with the next load-more request.
     */
    int recommendOffset = 0;
    ArrayList<Recommendation> recommendations;
    ArrayList<Recommendation> pageRecommendations;   //分页推荐列表
    ArrayList<Recommendation> banners;

    RecommendationList itemFactory;
    int recommendCount;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_hot, container, false);
        stateViewHelper = new OverlayPanel(rootView);
        // The overlay stays up until the first reply or error hides it.
        stateViewHelper.show();

        // Must run before setRefreshListener, because it assigns refreshLayout.
        initRecyclerView(rootView);

        setRefreshListener(rootView);

        return rootView;
    }

    private void setRefreshListener(View rootView) {
        refreshLayout.setMaterialRefreshListener(new RefreshListener(this));
    }

    // ==========================================================================
    // private method
    // ==========================================================================

    private void initRecyclerView(View rootView) {

        itemWidth = AppUtils.getScreenRect(activity).width();
        layoutManager = new LinearLayoutManager(activity);
        refreshLayout = (VerticalSwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.homeList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new RecommendScrollListener(this));

        items = new ArrayList<>();
        // Starts empty with a banner count of 0; each successful full reply replaces this adapter.
        homeAdapter = new RecommendationAdapter(activity, items, 0);
        recyclerView.setAdapter(homeAdapter);


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // Umeng settings: automatic activity duration tracking is turned off and uncaught
        // exception capture is turned on.
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setCatchUncaughtExceptions(true);


        // 开始网络请求
        loadHomeData();

    }

    private void loadHomeData() {
        // Every loader sets loading before it sends, so the scroll listener sends nothing while a
        // reply is pending.
        loadState = LoadState.loading;
        ApiService.getInstance(getActivity()).getHomeRecommendation(handler, requestCodeRefresh, true);
    }


    /**
     * 加载更多
     */
    final void loadMoreRecommendations() {
        loadState = LoadState.loading;
        // Asks for pageSize items starting at recommendOffset.
        ApiService.getInstance(getActivity()).getHomeRecommendList(handler,
                requestCodeRecommendMore, pageSize, recommendOffset);
    }

    /**
     * 加载banner
     */
    final void loadBannerData() {
        loadState = LoadState.loading;
        ApiService.getInstance(getActivity()).getHomeRecommendation(handler, requestCodeHomeLoad, false);

    }


    // ==========================================================================
    // override method
    // ==========================================================================

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any exception while parsing or building rows is caught below. For example, a reply with
        // no recommendation list makes size() throw. The catch marks the load failed, stops the
        // refresh indicator and shows a server-unavailable toast.
        try {

            stateViewHelper.hide();
            RequestHolder rh = (RequestHolder) msg.obj;
            int requestType = rh.requestType;
            switch (requestType) {
                //banner加载
                case requestCodeHomeLoad:

                    // Resets the cursor so that buildItems starts at the first recommendation of
                    // this reply.
                    recommendIndex = 0;
                    ResponseHome responseHome1 = (ResponseHome) JsonUtils.getInstance().fromJson(rh.response, ResponseHome.class);

                    if (responseHome1.getStatus() == 0) {

                        banners = responseHome1.getBannerList();
                        recommendations = responseHome1.getRecommendList();
                        recommendCount = recommendations.size();

                        buildItems();
                        // buildItems assigns a new list to items, so a new adapter is built around
                        // it, with the banner count passed in.
                        homeAdapter = new RecommendationAdapter(activity, items, banners.size());
                        recyclerView.setAdapter(homeAdapter);

                        // buildItems places the first 12 recommendations in fixed rows, so the
                        // count beyond 12 becomes the offset step. For example, 20 recommendations
                        // at offset 0 give 8: loading stays open and the offset becomes 8. A step
                        // smaller than the current offset marks the end.
                        int pageCount = recommendCount - 12;

                        if (pageCount >= recommendOffset) {
                            loadState = LoadState.loadingSuccess;
                            recommendOffset = pageCount + recommendOffset;
                        } else {
                            loadState = LoadState.reachEnd;
                        }


                    }
                    break;
                //加载更多推荐
                case requestCodeRecommendMore:

                    Logger.info("response homerecomentlist,index" + recommendIndex);
                    ResponseHome responseHome2 = (ResponseHome) JsonUtils.getInstance().fromJson(rh.response, ResponseHome.class);

                    if (responseHome2.getStatus() == 0) {

                        pageRecommendations = responseHome2.getRecommendList();

                        // A null or empty page marks the end and returns at once, which also skips
                        // the finishRefreshing call at the bottom of the try.
                        int pageCount = pageRecommendations == null ? 0 : pageRecommendations.size();
                        if (pageRecommendations == null || pageCount == 0) {
                            loadState = LoadState.reachEnd;
                            return;
                        }

                        // The page joins recommendations so that the pair adds can read it from
                        // recommendIndex onward.
                        recommendations.addAll(pageRecommendations);

                        int rowStart = items.size();
                        // Rows needed, rounding up: 20 items give 10 rows, and 7 give 4, the last
                        // holding one item.
                        int pair = (pageCount + 1) / 2;
                        for (int i = 0; i < pair; i++) {
                            addRecommendPairItem(itemFactory);
                        }
                        // The inserted range covers the rows appended above.
                        homeAdapter.notifyItemRangeInserted(rowStart, items.size() - rowStart);
                        recommendOffset += pageCount;
                        recommendCount = recommendations.size();
                        // A page shorter than pageSize is taken as the last; for example, 15 out
                        // of 20 marks the end.
                        if (pageCount < pageSize) {
                            loadState = LoadState.reachEnd;
                        } else {
                            loadState = LoadState.loadingSuccess;
                        }

                    }
                    break;

                case requestCodeRefresh:

                    ResponseHome responseHome3 = (ResponseHome) JsonUtils.getInstance().fromJson(rh.response, ResponseHome.class);

                    // This case expects recommendIndex to still be 0, as it is on the first load,
                    // because unlike the banner case it does not reset it.
                    if (responseHome3.getStatus() == 0) {
                        banners = responseHome3.getBannerList();
                        recommendations = responseHome3.getRecommendList();
                        recommendCount = recommendations.size();
                        buildItems();
                        homeAdapter = new RecommendationAdapter(activity, items, banners.size());
                        recyclerView.setAdapter(homeAdapter);

                    }
                    // Runs whatever the status, so a banner request always follows and its reply
                    // rebuilds the rows again and sets the paging offset.
                    loadBannerData();
                    break;

            }
            // Stops the pull-to-refresh indicator after every reply that gets here, including
            // request types the switch does not handle.
            refreshLayout.finishRefreshing();

        } catch (Exception e) {
            Logger.error(e.getMessage());
            loadState = LoadState.loadingFailed;
            refreshLayout.finishRefreshing();
            ToastUtils.showToast(getContext(), R.string.server_unavailable);
            stateViewHelper.hide();
        }

    }


    /**
     * Adds a type 1 row holding the next recommendation and advances the cursor; once the cursor
     * is past the end it adds nothing. The argument is overwritten with a new object before use.
     */
    private void addRecommendItem(RecommendationList itemFactory) {
        //添加推荐Item
        Recommendation recommendItem = recommendIndex < recommendations.size()
                ? recommendations.get(recommendIndex++) : null;

        if (recommendIndex <= recommendations.size() && recommendItem != null) {
            itemFactory = new RecommendationList();
            itemFactory.setType(1);
            itemFactory.getRecommendations().add(recommendItem);
            items.add(itemFactory);
        }
    }

    //banner
    private void addBannerItem(RecommendationList itemFactory) {

        //添加BannerItem
        itemFactory = new RecommendationList();
        // The banner row carries every banner and leaves recommendIndex where it is.
        itemFactory.setType(0);
        itemFactory.getRecommendations().addAll(banners);
        items.add(itemFactory);
    }


    //添加推荐Item
    private void addRecommendPairItem(RecommendationList itemFactory) {
        // Takes up to two recommendations from the cursor: with one left the row holds one item,
        // and with none no row is added. For example, 3 left give a two-item row followed by a
        // one-item row.
        Recommendation ritem1 = null;
        if (recommendIndex < recommendations.size()) {
            ritem1 = recommendations.get(recommendIndex++);
        }
        Recommendation ritem2 = null;
        if (recommendIndex < recommendations.size()) {
            ritem2 = recommendations.get(recommendIndex++);
        }

        if (recommendIndex <= recommendations.size() && ritem1 != null) {
            itemFactory = new RecommendationList();
            itemFactory.setType(2);
            itemFactory.getRecommendations().add(ritem1);
            if (ritem2 != null)
                itemFactory.getRecommendations().add(ritem2);
            items.add(itemFactory);
        }
    }

    // banner first, then rows of paired and single recommendations
    private void buildItems() {
        // With nothing to show, items and the cursor stay as they were, so the caller rebuilds the
        // adapter around the old rows.
        if (recommendations == null || recommendations.size() == 0) {
            return;
        }

        // A new list each time, so the old adapter does not receive these rows; handleMessage
        // builds a new adapter around it.
        items = new ArrayList<>();

        // banner
        if (banners != null) {
            // The banner row is added whenever the reply carried a banner list, even an empty one.
            addBannerItem(null);
        }

        // The fixed rows run pair, pair, single, pair, pair, pair, single, which uses
        // 2+2+1+2+2+2+1 = 12 recommendations.
        addRecommendPairItem(null);
        addRecommendPairItem(null);

        addRecommendItem(null);
        addRecommendPairItem(null);
        addRecommendPairItem(null);

        addRecommendPairItem(null);
        addRecommendItem(null);

        // The rest go in pairs, rounding up; 20 recommendations give 4 more pairs. Fewer than 12
        // gives a zero or negative count, so no pairs are added.
        int itemCount = (recommendations.size() - 12 + 1) / 2;

        for (int i = 0; i < itemCount; i++) {
            addRecommendPairItem(null);
        }

    }

    @Override
    protected void onNetworkRestored() {
        super.onNetworkRestored();

    }


    @Override
    public void onRequestError(Message msg) {
        // Error and failure both stop the refresh indicator and hide the overlay. They differ only
        // in the loadState they record, and neither state stops the scroll listener from trying
        // again.
        super.onRequestError(msg);
        loadState = LoadState.loadingFailed;
        refreshLayout.finishRefreshing();
        stateViewHelper.hide();
    }

    @Override
    public void onRequestFailed(Message msg) {
        super.onRequestFailed(msg);
        loadState = LoadState.networkError;
        refreshLayout.finishRefreshing();
        stateViewHelper.hide();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


}
