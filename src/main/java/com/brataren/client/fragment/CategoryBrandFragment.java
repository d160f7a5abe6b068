/*
 * Shows a host activity's child categories in a 12-column grid and, below them, pages of certified
 * brands fetched from the server. onAttach copies the categories and the parent id and title from
 * ThirdCategoryActivity. initViews then picks a span lookup by category count, fills the adapter
 * through showCategories and sends the first brand request. Each response reaches handleMessage,
 * which appends the brands through appendBrands, advances offset and sets the inherited loadState
 * that requestBrandPage checks before sending another page. Taps come back through
 * CategoryClickListener and open either a category grid or a merchant page.
 */
package com.brataren.client.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.brataren.bean.Category;
import com.brataren.bean.CertificatedBrand;
import com.brataren.client.CategoryItem;
import com.brataren.client.R;
import com.brataren.client.activity.CommonGridActivity;
import com.brataren.client.activity.MerchantHomeActivity;
import com.brataren.client.activity.ThirdCategoryActivity;
import com.brataren.client.adapter.CategoryAdapter4;
import com.brataren.client.listener.CategoryClickListener;
import com.brataren.model.http.response.ResponseCertificatedBrandList;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.AnalyticsEvents;
import com.brataren.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryBrandFragment extends BaseFragment implements CategoryClickListener {

    /**
     * Number of child categories, set in onAttach; initViews uses it to choose the span lookup.
     */
    private int categoryCount;
    CategoryAdapter4 adapter;
    private RecyclerView recyclerView;
    GridLayoutManager layoutManager;
    private View rootView;
    List<Category> categories;
    ArrayList<CategoryItem> items;
    int parentId;
    String parentTitle;

    /**
     * Request type that handleMessage matches on; it can serve as a case label because it is final
     * with a constant initializer.
     */
    private final int requestCode = 102;
    /**
     * Every brand received so far; while it is empty no page has arrived yet, and that decides
     * whether appendBrands adds the header.
     */
    private List<CertificatedBrand> brandList = new ArrayList<>();
    /**
     * Count of brands already received, sent as the paging offset; for example, after pages of 20
     * and 7 it is 27.
     */
    int offset = 0;
    private int pageSize = 20;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_category_brand, container, false);
        initViews(rootView);
        return rootView;
    }

    /**
     * Sends one page request unless one is already in flight; the reply arrives later in
     * handleMessage through handler, which sets loadState again.
     */
    public void requestBrandPage(){
        if(loadState != LoadState.loading) {
            ApiService.getInstance(getActivity()).getCertificatedBrandList(handler, parentId, offset, pageSize, requestCode);
            loadState = LoadState.loading;
        }
    }

    /**
     * Replaces items with one entry per category and builds a new adapter over that same list; a
     * null or empty list gives an empty grid that appendBrands can still extend.
     */
    public void showCategories(List<Category> list){
        items = new ArrayList<>();
        if(list != null && list.size() > 0){
            for (int i = 0; i < list.size(); i++) {
                CategoryItem item = CategoryItem.ofCategory(list.get(i));
                items.add(item);
            }
        }
        adapter = new CategoryAdapter4(items, getActivity(), categoryCount, 2, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Adds to the items list the adapter already holds, so showCategories must have run first; the
     * whole list is then redrawn.
     */
    public void appendBrands(List<CertificatedBrand> list){
        // the header goes in before the first page of brands
        if((brandList== null || brandList.size() == 0) && list != null && list.size() > 0){
            CategoryItem item = CategoryItem.ofKeyword("推荐品牌");
            items.add(item);
        }
        for (int i = 0; i < list.size(); i++) {
            CategoryItem item = CategoryItem.ofCertificatedBrand(list.get(i));
            items.add(item);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Casts msg.obj to RequestHolder; only requestCode replies are parsed, and other types are
        // ignored here after the base class has seen them.
        switch (((RequestHolder)msg.obj).requestType){
            case requestCode:
                ResponseCertificatedBrandList responseList = new Gson().fromJson(((RequestHolder) msg.obj).response, ResponseCertificatedBrandList.class);
                // A non-zero status is a failure. Leaving the state at loadingFailed rather than
                // loading lets the next requestBrandPage call retry the same offset.
                if(responseList.getStatus() != 0){
                    ToastUtils.showToast(getActivity(), responseList.getMessage());
                    loadState = LoadState.loadingFailed;
                    return;
                }
                List<CertificatedBrand> list = responseList.getCertificatedBrandList();
                if(list != null){
                    int count = list == null ? 0 : list.size();
                    if(count > 0){
                        // brandList is filled only after appendBrands, so the header check there
                        // sees earlier pages only; swapping these two lines would drop the header.
                        appendBrands(list);
                        brandList.addAll(list);
                        offset += count;
                        // A short page ends paging: with pageSize 20, a page of 7 sets reachEnd,
                        // while a full page of 20 leaves loadingSuccess so another page can be
                        // requested.
                        if(count < pageSize){
                            loadState = LoadState.reachEnd;
                            return;
                        }
                        loadState = LoadState.loadingSuccess;
                    }else{
                        // An empty or missing list also ends paging and leaves offset unchanged.
                        loadState = LoadState.reachEnd;
                    }
                }else{
                    loadState = LoadState.reachEnd;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Reads the rootView field, so onCreateView must assign it before calling initViews.
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        // 12-column grid; the span lookup depends on how many categories there are
        layoutManager = new GridLayoutManager(getActivity(), 12);

        // For example, 3 categories use SmallSpanLookup, 8 use MediumSpanLookup and 20 use
        // LargeSpanLookup; with 0 no lookup is set and every item keeps the default span of 1.
        if(categoryCount > 0 && categoryCount <= 5){
            layoutManager.setSpanSizeLookup(new SmallSpanLookup(this));
        }else if(categoryCount >= 6 && categoryCount <= 16){
            layoutManager.setSpanSizeLookup(new MediumSpanLookup(this));
        }else if(categoryCount > 16){
            layoutManager.setSpanSizeLookup(new LargeSpanLookup(this));
        }

        // The lookups read adapter, which showCategories sets in the next step, before the view is
        // returned for layout.
        recyclerView.setLayoutManager(layoutManager);
        showCategories(categories);
        // Sent after showCategories so that items and adapter exist when the reply is appended.
        requestBrandPage();
        recyclerView.addOnScrollListener(new LoadMoreListener(this));
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // 获取Category
        categories = ((ThirdCategoryActivity)getActivity()).childCategories;
        parentId = ((ThirdCategoryActivity)getActivity()).currentCategoryId;
        parentTitle = ((ThirdCategoryActivity)getActivity()).categoryTitle;
        categoryCount = categories.size();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCategoryClick(int id, String title) {
        // Logs the tapped category's id and title as an analytics event before opening its grid.
        Map map = new HashMap();
        map.put("parentIndex", id);
        map.put("title", title);
        MobclickAgent.onEvent(getActivity(), AnalyticsEvents.categoryThree, map);

        openCommonGrid(id, title);
    }

    @Override
    public void onBrandClick(int certificatedBrandId, int merchantId) {
        // Opens the merchant home page with the brand id and merchant id as extras, then fades in.
        Intent intent = new Intent(getActivity(), MerchantHomeActivity.class);
        intent.putExtra("merchantId", merchantId);
        intent.putExtra("brandId", certificatedBrandId);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Passes both the tapped category and the parent id and title copied in onAttach to
     * CommonGridActivity.
     */
    private void openCommonGrid(int id, String title){
        Intent intent = new Intent(getActivity(), CommonGridActivity.class);
        intent.putExtra("categoryId", id);
        intent.putExtra("categoryTitle", title);
        intent.putExtra("parentId", parentId);
        intent.putExtra("parentTitle", parentTitle);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.fade_in, android.R.anim.fade_out);
    }
}
