/*
 * Shows the publish categories in a grid and sends taps to the right publish screen. initViews
 * builds the overlay, the grid and its adapter; initData then requests the category list through
 * ApiService, and the reply reaches handleMessage, which parses it with Gson and passes the list
 * to CategoryAdapter. loadState, inherited from BaseFragment, stops a second request while one is
 * pending, and onHiddenChanged retries when the fragment is shown again with no categories.
 * Category taps reach openCategoryPage through CategoryClickListener2, and the publish button
 * reaches openUserPublish through PublishClickListener.
 */
package com.brataren.client.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brataren.bean.Category;
import com.brataren.client.R;
import com.brataren.client.activity.PerPublishHomePageActivity;
import com.brataren.client.activity.PerReleaseSecondClassificationsActivity;
import com.brataren.client.activity.user.UserPublishActivity;
import com.brataren.model.http.response.ResponseCategoryList;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.AppUtils;
import com.brataren.util.OverlayPanel;
import com.brataren.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布入口页Fragment
 */
public class PublishCategoryFragment extends BaseFragment {
    // ==========================================================================
    // Fields
    // ==========================================================================

    private TextView titleView;
    private ImageView publishButton;
    private ImageView hintView;

    private GridView categoryGrid;
    private CategoryAdapter categoryAdapter;

    /**
     * 界面状态
     */
    private OverlayPanel stateViewHelper;

    /**
     * Logo height in pixels read by CategoryAdapter: a third of the screen width minus 3dp. For
     * example, a 1080-pixel screen at density 3 gives 360 - 9 = 351.
     */
    int itemWidth;
    /**
     * Written by CategoryAdapter.getView with each position it binds.
     */
    int selectedPosition;

    /**
     * Request codes for startActivityForResult and ApiService. They are final with constant
     * values, which lets requestCodeCategoryLoad serve as a switch case label in handleMessage.
     */
    public final int requestCodeCategory = 100;
    public final int requestCodePublish = 110;
    public final int requestCodeCategoryLoad = 301;
    public final int requestCodeLogin = 302;
    public final int requestCodeLoginItem = 303;


    /**
     * Sent as the "from" extra to every screen this fragment opens.
     */
    private String fromPage = "homepage";


    /**
     * Replaced by the server's list on success. onHiddenChanged checks whether it is empty to
     * decide on a reload.
     */
    List<Category> categories = new ArrayList<>();

    // ==========================================================================
    // overrdie methods
    // ==========================================================================


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_publish_category, container, false);
        initViews(rootView);

        // Must follow initViews, because the reply is handled in handleMessage, which uses
        // stateViewHelper and categoryAdapter.
        initData();
        return rootView;
    }


    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // 获取对话框对象
        stateViewHelper = new OverlayPanel(view);

        //标题
        titleView = (TextView) view.findViewById(R.id.title);
        titleView.setText("选择发布类型");
        publishButton = (ImageView) view.findViewById(R.id.nextButton);
        publishButton.setImageResource(R.mipmap.icon_publish);
        publishButton.setVisibility(View.VISIBLE);
        hintView = (ImageView) view.findViewById(R.id.hintView);
        hintView.setVisibility(View.GONE);

        //等待
        stateViewHelper.show();

        categoryGrid = (GridView) view.findViewById(R.id.categoryGrid);

        // 根据屏幕宽度计算logo大小
        itemWidth = AppUtils.getScreenWidth(getActivity()) / 3 - AppUtils.dpToPx(getActivity(), 3.0f);

        categoryAdapter = new CategoryAdapter(PublishCategoryFragment.this);
        categoryGrid.setAdapter(categoryAdapter);

        publishButton.setOnClickListener(new PublishClickListener(this));

    }


    @Override
    public void initData() {
        //获取发布类型列表
        if (loadState != LoadState.loading) {
            ApiService.getInstance(getActivity()).getUploadCategory(handler, requestCodeCategoryLoad);
            // Leaves loading only through handleMessage or the two error callbacks.
            loadState = LoadState.loading;
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reloads only when nothing has been received and no request is pending, so repeated
            // show and hide during a load send one request.
            if ((categories == null || categories.size() == 0) && loadState != LoadState.loading) {
                ApiService.getInstance(getActivity()).getUploadCategory(handler, requestCodeCategoryLoad);
                loadState = LoadState.loading;
            }
        }
    }


    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Hides the overlay for every reply, including request types the switch below ignores.
        stateViewHelper.hide();
        RequestHolder holder = (RequestHolder) message.obj;
        int requestType = holder.requestType;
        Gson gson = new Gson();
        switch (requestType) {
            case requestCodeCategoryLoad:
                ResponseCategoryList category = gson.fromJson(holder.response, ResponseCategoryList.class);
                // Success needs status 0 and a non-null list. Anything else shows the server's
                // message and marks the load failed, so the next onHiddenChanged(false) retries.
                if (category.getStatus() == 0 && category.getCategoryList() != null) {
                    categories = category.getCategoryList();
                    // setCategories appends, so the adapter keeps any entries it already held and
                    // adds this list after them.
                    categoryAdapter.setCategories(categories);
                    //刷新分类
                    loadState = LoadState.loadingSuccess;
                } else {
                    ToastUtils.showToast(getActivity(), category.getMessage());
                    loadState = LoadState.loadingFailed;
                }
                break;

        }
    }


    @Override
    public void onRequestError(Message message) {
        super.onRequestError(message);
        // Error and failure differ only in the state they record. Both leave categories empty, so
        // showing the fragment again retries the load.
        loadState = LoadState.loadingFailed;
        stateViewHelper.hide();
    }

    @Override
    public void onRequestFailed(Message msg) {
        super.onRequestFailed(msg);
        loadState = LoadState.networkError;
        stateViewHelper.hide();
    }


    // ==========================================================================
    // other local method
    // ==========================================================================

    public void openUserPublish() {
        // Started from the fragment, so the result returns to this fragment with
        // requestCodePublish.
        Intent intent = new Intent(getActivity(), UserPublishActivity.class);
        intent.putExtra("from", fromPage);
        startActivityForResult(intent, requestCodePublish);
        getActivity().overridePendingTransition(R.anim.slide_in_from_right, android.R.anim.fade_out);
    }


    public void openCategoryPage(Category category) {
        // A childId of 0 opens PerPublishHomePageActivity with the category id as
        // categoryPParentId; any other value opens PerReleaseSecondClassificationsActivity keyed
        // by categoryId. Both use requestCodeCategory, so the result does not tell the two apart.
        if (category.getChildId() == 0) {
            Intent intent = new Intent(getActivity(), PerPublishHomePageActivity.class);
            intent.putExtra("classname", category.getName());
            intent.putExtra("publish_classname", category.getName());
            intent.putExtra("categoryPParentId", category.getCategoryId());
            intent.putExtra("from", fromPage);
            startActivityForResult(intent, requestCodeCategory);
            getActivity().overridePendingTransition(R.anim.slide_in_from_right, android.R.anim.fade_out);
        } else {
            Intent intent = new Intent(getActivity(), PerReleaseSecondClassificationsActivity.class);
            intent.putExtra("categoryId", category.getCategoryId());
            intent.putExtra("classname", category.getName());
            intent.putExtra("from", fromPage);
            startActivityForResult(intent, requestCodeCategory);
            getActivity().overridePendingTransition(R.anim.slide_in_from_right, android.R.anim.fade_out);
        }
    }
}
