/*
 * Confirmation screen shown after a post is published, edited or modified; the integer type extra
 * chooses the texts and which of two finishing buttons is visible, and publish_classname names
 * where the post will appear. Both buttons and back close the screen with a slide-out, except that
 * the publish button, when opened from the homepage, goes on to UserPublishActivity. On destroy it
 * posts the CommentPager event built in initViews if that event reports a refresh.
 */
package com.brataren.client.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brataren.client.R;
import com.brataren.client.activity.user.UserPublishActivity;
import com.brataren.event.CommentPager;
import com.brataren.util.StringUtils;
import com.brataren.util.ToolbarHolder;
import com.brataren.util.AppUtils;

import de.greenrobot.event.EventBus;

/**
 * 发布成功
 */
public class PublishSuccessActivity extends BaseActivity2 implements View.OnClickListener
{

    private Context context;

    CommentPager eventBus;

    private TextView resultTitle;
    private TextView resultHint;
    private TextView classNameText;
    private TextView doneButton;
    private TextView editDoneButton;

    private ToolbarHolder titleBar;
    private String publishClassName;
    private String fromPage;

    /**
     * 0 means publish, 1 means edit, any other value means modify; only mode 0 shows done_button.
     */
    private int mode;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.publish_success);
        context = this;
        initViews();
    }

    public void initViews()
    {
        titleBar = new ToolbarHolder(this, this);

        publishClassName = getIntent().getStringExtra("publish_classname");
        fromPage = getIntent().getStringExtra("from");

        mode = getIntent().getIntExtra("type", 0);

        resultTitle = (TextView) findViewById(R.id.result_title);

        resultHint = (TextView) findViewById(R.id.result_hint_text);

        editDoneButton = (TextView) findViewById(R.id.edit_done_button);

        doneButton = (TextView) findViewById(R.id.done_button);

        if (mode == 0)
        {

            titleBar.setTitle("发布成功");
            resultTitle.setText("发布成功");
            resultHint.setText("您发布的信息将出现在");

            doneButton.setVisibility(View.VISIBLE);
            editDoneButton.setVisibility(View.GONE);

        }
        else if (mode == 1)
        {
            titleBar.setTitle("编辑成功");
            resultTitle.setText("编辑信息成功");
            resultHint.setText("您编辑的信息将出现在");

            doneButton.setVisibility(View.GONE);
            editDoneButton.setVisibility(View.VISIBLE);

        }
        else
        {
            titleBar.setTitle("修改成功");
            resultTitle.setText("修改信息成功");
            resultHint.setText("您修改的信息将出现在");

            doneButton.setVisibility(View.GONE);
            editDoneButton.setVisibility(View.VISIBLE);
        }

        classNameText = (TextView) findViewById(R.id.class_name_text);
        classNameText.setText("" + publishClassName);

        doneButton.setOnClickListener(this);
        editDoneButton.setOnClickListener(this);

        // Built here and posted only in onDestroy, after the screen has finished.
        eventBus = new CommentPager(0, 0, false, true);

    }

    @Override
    public void onClick(View v)
    {

        // Clicks for which isClickAllowed returns false are ignored.
        if (AppUtils.isClickAllowed())
        {
            switch (v.getId())
            {
                // left_image shares the plain close path with edit_done_button.
                case R.id.left_image:
                case R.id.edit_done_button:
                    closeWithAnimation();
                    break;
                case R.id.done_button:

                    // The isNotEmpty check comes first, so a missing from extra falls through to
                    // the plain close.
                    if (StringUtils.isNotEmpty(fromPage) && fromPage.equals("homepage"))
                    {

                        Intent intent = new Intent(this, UserPublishActivity.class);
                        startActivity(intent);
                        finish();

                        overridePendingTransition(R.anim.push_bottom_in, android.R.anim.fade_out);
                    }
                    else
                    {
                        finish();
                        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_right);

                    }
                    break;

            }
        }
    }

    @Override
    public void onBackPressed()
    {
        closeWithAnimation();
    }

    /**
     * Shared close path for back, left_image and edit_done_button, with the same fade-in and
     * slide-out transition.
     */
    private void closeWithAnimation()
    {
        finish();
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_right);
    }

    @Override
    protected void onDestroy()
    {
        // The refresh event makes UserPublishActivity reload its list.
        if (eventBus.isRefresh())
        {
            EventBus.getDefault().post(eventBus);
        }
        super.onDestroy();
    }
}
