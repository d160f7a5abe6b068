/*
 * Loads the discover screen in one request and shows its banner, recommended picture, recommended
 * questions and product list in a two-column staggered grid. initData sends the request, guarded
 * by loadState. On success, handleMessage either builds the DiscoverAdapter or swaps the new data
 * into the existing one. The request repeats each time the fragment is shown again while a network
 * is available.
 */
package com.brataren.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brataren.bean.DiscoverRecommend;
import com.brataren.bean.TopicProduct;
import com.brataren.client.R;
import com.brataren.client.adapter.DiscoverAdapter;
import com.brataren.model.http.response.ResponseDiscover;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.NetworkUtil;
import com.brataren.util.OverlayPanel;
import com.brataren.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends BaseFragment {

    /**
     * Tag sent with the request and matched in handleMessage's switch.
     */
    private final int requestCode = 202;
    private RecyclerView recyclerView;
    private StaggeredGridLayoutManager layoutManager;
    private OverlayPanel loadingHelper;
    private TextView titleView;
    private ImageView searchIcon;
    /**
     * offset and pageSize never change in this class, so every request asks for the same first 40
     * items.
     */
    private int offset = 0;
    private int pageSize = 40;
    private List<DiscoverRecommend> recommendQuestions = new ArrayList<>();
    private List<TopicProduct> products = new ArrayList<>();
    private DiscoverAdapter discoverAdapter;
    private DiscoverRecommend banner;
    private DiscoverRecommend recommendPic;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discover, container, false);
        initViews(view);
        initData();
        return view;
    }

    @Override
    protected void initViews(View view) {
        loadingHelper = new OverlayPanel(view);
        // The overlay shows until the first reply or error arrives.
        loadingHelper.show();
        titleView = (TextView) view.findViewById(R.id.actionbar_txt);
        titleView.setText("发现");
        searchIcon = (ImageView) view.findViewById(R.id.header_search_icon);
        searchIcon.setVisibility(View.GONE);
        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {
        // Skipped while a request is in flight, so showing the fragment repeatedly does not stack
        // requests.
        if (loadState != LoadState.loading) {
            ApiService.getInstance(getActivity()).getDiscoveryHome(handler, offset, pageSize, requestCode);
            loadState = LoadState.loading;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        RequestHolder holder = (RequestHolder) msg.obj;
        int type = holder.requestType;
        Gson gson = new Gson();
        loadingHelper.hide();
        switch (type) {
            case 202:
                ResponseDiscover responseDiscover = gson.fromJson(holder.response, ResponseDiscover.class);
                // Status 0 is success.
                if (responseDiscover.getStatus() == 0) {
                    products = responseDiscover.getProductList();
                    banner = responseDiscover.getBanner();
                    recommendPic = responseDiscover.getRecommendPic();
                    recommendQuestions = responseDiscover.getRecommendQuestionList();
                    // The first success creates the adapter. Later ones replace the adapter's four
                    // data fields and notify, so the lists are swapped rather than appended.
                    if (discoverAdapter == null) {
                        discoverAdapter = new DiscoverAdapter(getActivity(), banner, recommendPic, recommendQuestions, products);
                        recyclerView.setAdapter(discoverAdapter);
                    } else {
                        discoverAdapter.recommends = recommendQuestions;
                        discoverAdapter.focusItem = banner;
                        discoverAdapter.topicItem = recommendPic;
                        discoverAdapter.products = products;
                        discoverAdapter.notifyDataSetChanged();
                    }
                    loadState = LoadState.loadingSuccess;
                } else {
                    // On a failed status the server message is shown, and any data already
                    // displayed stays.
                    ToastUtils.showToast(getActivity(), responseDiscover.getMessage());
                    loadState = LoadState.loadingFailed;
                }
                break;
        }
    }

    @Override
    public void onRequestError(Message msg) {
        // Both error paths only record the state and hide the overlay; the grid keeps whatever it
        // already shows.
        super.onRequestError(msg);
        loadState = LoadState.loadingFailed;
        loadingHelper.hide();
    }

    @Override
    public void onRequestFailed(Message msg) {
        super.onRequestFailed(msg);
        loadState = LoadState.networkError;
        loadingHelper.hide();
    }

    @Override
    public void onHiddenChanged(boolean hiddn) {
        super.onHiddenChanged(hiddn);
        // Becoming visible again refetches when a network is available; initData drops the call if
        // a request is still running.
        if (!hiddn) {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                initData();
            }
        }
    }
}
