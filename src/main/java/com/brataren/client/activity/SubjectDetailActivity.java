/*
 * Shows one subject as a header, with its focus image and description, above a list of recommended
 * items loaded in a single request. The subject arrives either as a serialized object in the
 * Intent, in which case the header is built at once, or as a bare subjectId, in which case the
 * header is built from the detail response. The request code 201 links requestSubjectDetail to the
 * matching case in handleData.
 */
package com.brataren.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brataren.bean.Subject;
import com.brataren.bean.SubjectRecommend;
import com.brataren.client.R;
import com.brataren.client.adapter.RecommendAdapter2;
import com.brataren.model.http.response.ResponseSubjectDetail;
import com.brataren.net.ApiService;
import com.brataren.net.ImageLoaderManager;
import com.brataren.net.RequestHolder;
import com.brataren.util.AppUtils;
import com.brataren.widget.HeaderLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 某一个专题下面的列表
 */

public class SubjectDetailActivity extends JsonSwipeBackActivity {

    /**
     * Stays 0 when a full Subject was passed; a value of 0 also means no request is sent.
     */
    private int subjectId = 0;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    List<SubjectRecommend> details;
    RecommendAdapter2 adapter;
    private Subject subject;

    //头部布局
    HeaderLayout headerLayout;
    private ImageView focusImageView;   //背景图片
    private View closeView;
    private TextView describeView; //专题描述文字

    /**
     * The serialized subject takes precedence; subjectId is read only when it is absent.
     */
    private void parseIntent() {
        subject = (Subject) getIntent().getSerializableExtra("subject");
        if (subject == null) {
            subjectId = getIntent().getIntExtra("subjectId", 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_detail);
        parseIntent();
        initRecyclerView();
        initContent();
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recommend_recyclerView);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
    }


    private void initContent() {
        details = new ArrayList<>();
        // The adapter starts with an empty list, so the rows from the response can be inserted
        // when it arrives.
        adapter = new RecommendAdapter2(this, details);
        adapter.setRecommendListener(new SubjectDetailRecommendClickListener(this));
        recyclerView.setAdapter(adapter);

        // The header needs the subject's image and description, so without a subject it is built
        // later in handleData.
        if (subject != null) {
            showHeader();
        }

        requestSubjectDetail();
    }

    private void requestSubjectDetail() {
        if (subject != null) {
            ApiService.getInstance(this).getSubjectDetailList(messageHandler, subject.getSubjectId(), 201);
        } else {
            // With neither a subject nor a non-zero id, no request is made and the list stays
            // empty.
            if (subjectId != 0) {
                ApiService.getInstance(this).getSubjectDetailList(messageHandler, subjectId, 201);
            }
        }
    }

    void openContentDetail(int contentId) {
        Intent intent = new Intent(this, ContentDetailActivity.class);
        intent.putExtra("id", contentId);
        startActivity(intent);
        overridePendingTransition(R.anim.category_in, android.R.anim.fade_out);
    }

    /**
     * 显示节头部
     */

    private void showHeader() {
        headerLayout = HeaderLayout.inflate(this, R.layout.view_header_subject_detail);
        focusImageView = (ImageView) headerLayout.findViewById(R.id.subject_focus_image);
        //适应分辨率
        int widowWidth = AppUtils.getScreenRect(this).width();
        // Keeps the image at a 640:396 ratio to the screen width. Multiplying before dividing
        // keeps integer precision; for example, a width of 1080 gives 427680 / 640 = 668.
        int height = 396 * widowWidth / 640;
        focusImageView.getLayoutParams().height = height;
        ImageLoaderManager.getInstance(this).loadImage(null, subject.getFocusImg(), focusImageView, widowWidth, height, R.mipmap.coover_default);

        closeView = headerLayout.findViewById(R.id.title_view);
        closeView.setOnClickListener(new SubjectDetailClickListener(this));
        describeView = (TextView) headerLayout.findViewById(R.id.subject_describe);
        describeView.setText(subject.getDescribe());

        headerLayout.attachTo(recyclerView);
    }

    @Override
    public void handleFailure(Message msg) {
        super.handleFailure(msg);

    }

    @Override
    public void handleData(Message msg) {
        super.handleData(msg);
        super.handleData(msg);

        RequestHolder holder = (RequestHolder) msg.obj;
        int requestType = holder.requestType;
        Gson gson = new Gson();

        switch (requestType) {
            case 201:
                ResponseSubjectDetail detailResponse = gson.fromJson(holder.response, ResponseSubjectDetail.class);

                // The same JSON is parsed again as a Subject to fill the header, and the requested
                // id is set on it. This happens whatever the response status is.
                if (subject == null) {
                    subject = gson.fromJson(holder.response, Subject.class);
                    subject.setSubjectId(subjectId);
                    showHeader();
                }

                if (detailResponse.getStatus() == 0) {
                    List<SubjectRecommend> newDetail = detailResponse.getSubjectDetailList();
                    int resultLen = newDetail == null ? 0 : newDetail.size();
                    if (resultLen > 0) {
                        details.addAll(newDetail);
                        // details starts empty and only one request is made, so the new rows
                        // occupy positions 0 to resultLen - 1.
                        adapter.notifyItemRangeInserted(0, resultLen);
                    }
                }
                break;
        }

    }

    @Override
    public void handleNetworkError(Message msg) {
        super.handleNetworkError(msg);
    }

    @Override
    public void onBackPressed() {
        finishWithAnimation();
        // The image loader's cache is cleared after the finish is requested.
        ImageLoaderManager.getInstance(this).clearCache();
    }

    void finishWithAnimation() {
        finish();
        // Leaves with the back_hold animation while the previous screen fades in.
        overridePendingTransition(android.R.anim.fade_in, R.anim.back_hold);
    }
}
