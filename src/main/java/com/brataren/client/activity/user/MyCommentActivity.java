/*
 * Lists the current user's own comments in a paged list with pull-to-refresh. Views are bound
 * through ButterKnife before any are used, and the adapter shares the comments list with
 * handleData, which appends each page. loadComments refuses to run while a request is pending or
 * after the last page, and it locks child clicks and shows a progress bar until the reply arrives.
 * Taps from the adapter open a reply screen for a result, or a user, merchant, article or video
 * page, depending on the values passed in.
 */
package com.brataren.client.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.Gson;
import com.brataren.bean.Comment;
import com.brataren.bean.CommentItem;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.client.activity.CommentSendActivity;
import com.brataren.client.activity.ContentDetailActivity;
import com.brataren.client.activity.JsonSwipeBackActivity;
import com.brataren.client.activity.LoadState;
import com.brataren.client.activity.MerchantHomeActivity;
import com.brataren.client.activity.VideoDetailActivity;
import com.brataren.client.adapter.CommentAdapter;
import com.brataren.client.listener.CommentActionListener;
import com.brataren.model.http.request.RequestMyComment;
import com.brataren.model.http.response.ResponseMyCommentList;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;
import com.brataren.widget.ChildClickableRelativeLayout;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论
 */
public class MyCommentActivity extends JsonSwipeBackActivity implements CommentActionListener {
    /**
     * start is the offset of the next page and always equals comments.size(); pageSize also
     * decides when the end of the list has been reached.
     */
    int start = 0, pageSize = 10;
    List<CommentItem> comments;
    CommentAdapter adapter;

    @Bind(R.id.recyclerview)
    RecyclerView list;
    @Bind(R.id.layout)
    ChildClickableRelativeLayout layout;
    @Bind(R.id.myProgress)
    SmoothProgressBar myProgress;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.image_no_comment)
    ImageView image_no_comment;
    @Bind(R.id.text_no_comment)
    TextView text_no_comment;
    @Bind(R.id.refresh_layout)
    MaterialRefreshLayout swipeRefreshLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);

        initCommentList();
        loadComments();
        setRefreshListener();
    }

    private void initCommentList() {
        hideEmpty();

        start = 0;
        // A new list is made on each init, and the adapter below is built on this same list.
        comments = new ArrayList<>();
        title.setText(R.string.my_comment);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(linearLayoutManager);
        int userId = UserPrefs.getUserId(this);
        adapter = new CommentAdapter(this, comments, this, userId);
        list.setAdapter(adapter);
        // The layout manager is passed to the scroll listener as well.
        list.addOnScrollListener(new MyCommentScrollListener(this, linearLayoutManager));
    }

    private void setRefreshListener() {
        swipeRefreshLayout.setMaterialRefreshListener(new MyCommentRefreshListener(this));
    }

    /**
     * Goes through the same guard as loadComments, so it does nothing after reachEnd.
     */
    final void reload() {
        loadComments();
    }

    final void loadComments() {
        // Unlike the answer and blueprint lists, reachEnd also blocks here. Example: after a page
        // of 6 (fewer than 10), all later calls return without a request.
        if (loadState == LoadState.loading || loadState == LoadState.reachEnd) return;

        int userId = UserPrefs.getUserId(this);
        String ticket = UserPrefs.getTicket(this);
        RequestMyComment requestParams = new RequestMyComment();
        requestParams.setTicket(ticket);
        requestParams.setUserId(userId);
        requestParams.setSize(pageSize);
        requestParams.setStart(start);
        int reqType = 101;
        ApiService.getInstance(this).getMyComments(messageHandler, requestParams, reqType);
        loadState = LoadState.loading;
        // Child clicks stay disabled from here until hideLoading runs in handleData, handleFailure
        // or handleNetworkError.
        showLoading();
    }

    @Override
    public void handleData(Message msg) {
        super.handleData(msg);
        RequestHolder requestHolder = (RequestHolder) msg.obj;
        int reqType = requestHolder.requestType;
        Gson mgson = new Gson();

        switch (reqType) {
            case 101:
                ResponseMyCommentList response = mgson.fromJson(
                        requestHolder.response, ResponseMyCommentList.class);
                if (response.getStatus() == 0) {
                    List<CommentItem> tmps = response.getAllMyCommentList();
                    comments.addAll(tmps);
                    if (comments == null || comments.size() == 0) {
                        showEmpty();
                    } else {
                        hideEmpty();
                    }
                    adapter.notifyDataSetChanged();
                    // Example: pages of 10 and then 10 leave start at 20 with loadingSuccess, and
                    // a further page of 2 gives 22 and reachEnd.
                    start += tmps.size();
                    if (tmps.size() < pageSize) {
                        loadState = LoadState.reachEnd;
                    } else {
                        loadState = LoadState.loadingSuccess;
                    }
                } else {
                    loadState = LoadState.loadingFailed;
                }
                break;
            default:
                break;
        }
        // Runs for every reply tag, so the progress bar and the click lock are always released
        // once a reply arrives.
        hideLoading();
        swipeRefreshLayout.finishRefresh();
    }

    @Override
    public void handleFailure(Message msg) {
        super.handleFailure(msg);
        hideLoading();
        // Hidden so that a failure does not show the "no comment" image and text.
        hideEmpty();
    }

    @Override
    public void handleNetworkError(Message msg) {
        super.handleNetworkError(msg);
        hideLoading();
        hideEmpty();
    }

    private void showLoading() {
        // Turns off clicks on the layout's children while the bar shows.
        layout.setChildClickable(false);
        myProgress.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        swipeRefreshLayout.finishRefresh();
        layout.setChildClickable(true);
        myProgress.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onBackPressed() {
        exitActivity();
    }

    private void exitActivity() {
        finish();
        overridePendingTransition(android.R.anim.fade_in,
                R.anim.zoom_exit);
    }

    @OnClick(R.id.backClick)
    public void backClick() {
        exitActivity();
    }

    @Override
    public void onReplyClick(Comment comment, int position) {
        Intent it = new Intent(this, CommentSendActivity.class);
        it.putExtra("type", 1);
        it.putExtra("comment", comment);
        it.putExtra("position", position);
        // The result comes back under 102, and onActivityResult checks for that code.
        startActivityForResult(it, 102);
        overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
    }

    @Override
    public void onUserClick(int id, String displayType) {
        // displayType is a string, so it is parsed only when numeric; any other number, or a
        // non-numeric string, opens nothing.
        if (StringUtils.isNumeric(displayType)) {
            int displayTypeVal = Integer.parseInt(displayType);
            if (displayTypeVal == 3) {
                //表示点击的是用户
                Intent newIntent = new Intent(this, OtherUserActivity.class);
                newIntent.putExtra("id", id);
                newIntent.putExtra("style", 1);
                startActivity(newIntent);
            } else if (displayTypeVal == 2) {
                //表示点击的是商家
                Intent itProduct = new Intent(this, MerchantHomeActivity.class);
                itProduct.putExtra("merchantId", id);
                startActivity(itProduct);
            }
        }
    }

    @Override
    public void onProductClick(int sourceId, int displayType) {
        // A displayType other than 0 or 1 opens nothing.
        if (displayType == 0) {//文章
            Intent it = new Intent(this, ContentDetailActivity.class);
            it.putExtra("id", sourceId);
            startActivity(it);
            overridePendingTransition(R.anim.slide_in_right,
                    android.R.anim.fade_out);
        } else if (displayType == 1) {
            Intent intent = new Intent(this, VideoDetailActivity.class);
            intent.putExtra("id", sourceId);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right,
                    android.R.anim.fade_out);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) //此处的 requestCode应与下面result对应的requestCode一致
        {
            case 102:
                // Only RESULT_OK shows the success toast; the list is not reloaded.
                if (resultCode == RESULT_OK) {
                    ToastUtils.showToast(this, getString(R.string.message_reply_success));
                }
                break;
        }


    }

    /**
     * The image and text are shown or hidden together.
     */
    private void showEmpty() {
        image_no_comment.setVisibility(View.VISIBLE);
        text_no_comment.setVisibility(View.VISIBLE);
    }

    private void hideEmpty() {
        image_no_comment.setVisibility(View.GONE);
        text_no_comment.setVisibility(View.GONE);
    }
}
