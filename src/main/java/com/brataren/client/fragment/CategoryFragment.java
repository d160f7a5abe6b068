/*
 * Shows first-level categories in a three-column grid. initViews sizes the columns from the screen
 * width and attaches CategoryAdapter2. initData requests the category list, guarded by the
 * inherited loadState, and handleMessage passes a successful list to the adapter. Taps go to
 * CategoryClickListener3, which writes the chosen category into the package-visible fields here.
 * It calls openCategory when the category's child id is 0.
 */
package com.brataren.client.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.gson.Gson;
import com.brataren.bean.Category;
import com.brataren.client.R;
import com.brataren.client.activity.CommonGridActivity;
import com.brataren.model.http.response.ResponseCategoryList;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.AppUtils;
import com.brataren.util.OverlayPanel;
import com.brataren.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseFragment {
    private OverlayPanel loadingView;
    GridView gridView;
    private CategoryAdapter2 adapter;
    public final int categoryRequestCode = 401;
    public List<Category> categories = new ArrayList<>();
    /**
     * Written by CategoryClickListener3 just before it starts a screen, and read back by it for
     * that screen's extras.
     */
    String categoryName;
    int categoryId;
    int childCount;
    int childLevel3Count;
    /**
     * Pixel width of one grid column, shared with CategoryAdapter2 to size each image.
     */
    int columnWidth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_category_first, container, false);
        initViews(rootView);
        initData();

        return rootView;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        loadingView = new OverlayPanel(view);

        gridView = (GridView) view.findViewById(R.id.category_list);
        // Three columns share the screen width minus 12 dp; for example, 1080 px at density 3
        // gives (1080 - 36) / 3 = 348 px.
        columnWidth = (AppUtils.getScreenWidth(getActivity()) - AppUtils.dpToPx(getActivity(), 12.0f)) / 3;
        gridView.setColumnWidth(columnWidth);
        // 2 is GridView.STRETCH_COLUMN_WIDTH, which lets the columns absorb pixels left over from
        // the integer division.
        gridView.setStretchMode(2);

        adapter = new CategoryAdapter2(this);
        gridView.setAdapter(adapter);
        // The overlay stays up until handleMessage or an error callback hides it.
        loadingView.show();
    }

    @Override
    public void initData() {
        if (loadState != LoadState.loading) {
            ApiService.getInstance(getActivity()).getFirstLevelCategory(handler, categoryRequestCode);
            loadState = LoadState.loading;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Loads only while no category has arrived, so revisiting the tab after a success does
            // not fetch again.
            if (categories == null || categories.size() == 0) {
                initData();
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        loadingView.hide();
        RequestHolder holder = (RequestHolder) msg.obj;
        int requestType = holder.requestType;
        Gson gson = new Gson();

        switch (requestType) {
            case categoryRequestCode:
                ResponseCategoryList response = gson.fromJson(holder.response, ResponseCategoryList.class);
                // A success status with a null list is handled as a failure and shows the server's
                // message.
                if (response.getStatus() == 0 && response.getCategoryList() != null) {
                    // The field takes the response list, and the adapter appends the same items to
                    // its own list.
                    categories = response.getCategoryList();
                    adapter.setCategories(categories);

                    loadState = LoadState.loadingSuccess;
                }else{
                    ToastUtils.showToast(getActivity(), response.getMessage());
                    loadState = LoadState.loadingFailed;
                }

                break;

            default:
                break;

        }
    }

    @Override
    public void onRequestError(Message msg) {
        super.onRequestError(msg);
        // Errors mark loadingFailed here, while failures below mark networkError; both leave the
        // loading state, so setUserVisibleHint can retry.
        loadState = LoadState.loadingFailed;
        loadingView.hide();
    }

    @Override
    public void onRequestFailed(Message msg) {
        super.onRequestFailed(msg);
        loadState = LoadState.networkError;
        loadingView.hide();
    }

    /**
     * Opens the common grid with the category passed as both itself and its parent.
     */
    public void openCategory(int id, String title) {
        Intent intent = new Intent(getActivity(), CommonGridActivity.class);
        intent.putExtra("categoryId", id);
        intent.putExtra("categoryTitle", title);
        intent.putExtra("parentId", id);
        intent.putExtra("parentTitle", title);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.screen_slide_in_right, android.R.anim.fade_out);
    }
}
