/*
 * Lets the user report a comment by picking one of four reasons and submitting it. The Comment
 * arrives as a serializable intent extra and supplies the title's nickname, the quoted content and
 * the id sent to the server. Four ToggleButtons act as a radio group through onCheckedChanged.
 * That method also keeps reason in step with the checked toggle and enables the submit button only
 * while one toggle is checked. Tapping a reason label flips its toggle, submitReport sends the
 * request under code 200, and handleData closes the page when the server returns status 0.
 */
package com.brataren.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.brataren.bean.Comment;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.model.http.response.ResponseEmpty;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.ToastUtils;
import com.brataren.widget.ExpandableTextView;

/**
 * 举报评论
 */
public class ReportCommentActivity extends SwipeBackActivity implements View.OnTouchListener, CompoundButton.OnCheckedChangeListener
{
    /**
     * Comment being reported, read from the "comment" extra. Its getComment() supplies the
     * nickname, the content and the comment id.
     */
    Comment comment;

     TextView         titleView;
     ImageView        backButton;

    private ToggleButton reasonToggleOne, reasonToggleTwo, reasonToggleThree, reasonToggleFour;
    private Button       submitButton;

             /**
              * Text of the selected reason, sent with the report; it becomes empty when the
              * checked toggle is unchecked.
              */
             String         reason;
    private int              statusFlag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_user);

        readIntentExtras();
        initViews();
    }

    private void readIntentExtras()
    {
        Intent receivedIntent = this.getIntent();
        if (null == receivedIntent)
        {
            finish();
        } else
        {
            comment = (Comment) receivedIntent.getSerializableExtra("comment");
        }
    }

    private void bindReportTitle(TextView tvTitle)
    {
        // The title is a two-character prefix, '@', the nickname and a suffix. The span starts at
        // index 2 (the '@') and ends before index nickname length + 3, so the '@' and the nickname
        // are colored. For nickname "abc" the span covers indices 2 to 5, that is "@abc".
        String strTitle = "举报@" + comment.getComment().getNickName() + "的评论";
        SpannableString spannableStrOne = new SpannableString(strTitle);
        spannableStrOne.setSpan(
                new ForegroundColorSpan(getResources().getColor(
                        R.color.colorLinkBtn)), 2,
                comment.getComment().getNickName().length() + 3,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        tvTitle.setText(spannableStrOne);
    }

    private void initViews()
    {
        titleView = (TextView) findViewById(R.id.toolbar_title);
        titleView.setText("举报");

        this.backButton = (ImageView) findViewById(R.id.iv_back_menu);
        this.backButton.setOnClickListener(new ReportCommentCloseListener(this));

        TextView mTvTitle = (TextView) findViewById(R.id.tv_report_user_title);
        bindReportTitle(mTvTitle);

        ExpandableTextView questView = (ExpandableTextView) findViewById(R.id.expand_text_view);
        questView.setText(comment.getComment().getContent());

        reasonToggleOne = (ToggleButton) findViewById(R.id.toggle_one);
        // Touches on each reason label are routed to onTouch, which flips the matching toggle.
        // Check changes on the toggles go to onCheckedChanged.
        findViewById(R.id.tv_reason_one).setOnTouchListener(this);
        reasonToggleOne.setOnCheckedChangeListener(this);

        reasonToggleTwo = (ToggleButton) findViewById(R.id.toggle_two);
        findViewById(R.id.tv_reason_two).setOnTouchListener(this);
        reasonToggleTwo.setOnCheckedChangeListener(this);

        reasonToggleThree = (ToggleButton) findViewById(R.id.toggle_three);
        findViewById(R.id.tv_reason_three).setOnTouchListener(this);
        reasonToggleThree.setOnCheckedChangeListener(this);

        reasonToggleFour = (ToggleButton) findViewById(R.id.toggle_four);
        findViewById(R.id.tv_reason_four).setOnTouchListener(this);
        reasonToggleFour.setOnCheckedChangeListener(this);

        submitButton = (Button) findViewById(R.id.report_btn);
        submitButton.setOnClickListener(new ReportCommentSubmitListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int itemId = item.getItemId();
        boolean result = true;
        switch (itemId)
        {
            // The toolbar home item closes the page through SwipeBackActivity's scrollToFinish.
            // Any other item's result comes from the superclass.
            case android.R.id.home:
                scrollToFinish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    /**
     * Enables submit exactly when at least one toggle is checked. After the only checked toggle is
     * unchecked, the button becomes disabled.
     */
    public void updateSubmitButtonState()
    {
        if (reasonToggleOne.isChecked() || reasonToggleTwo.isChecked() || reasonToggleThree.isChecked() || reasonToggleFour.isChecked())
        {
            this.submitButton.setEnabled(true);
        } else
        {
            this.submitButton.setEnabled(false);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {

        // Checking one toggle unchecks the other three. Each setChecked(false) on a toggle that
        // was checked re-enters this method with isChecked false and sets reason to empty. That is
        // why each case assigns reason after the unchecking; otherwise the nested call would wipe
        // it. Toggles that are already unchecked fire no callback.
        if (isChecked)
        {
            switch (buttonView.getId())
            {
                case R.id.toggle_one:
                    this.reasonToggleTwo.setChecked(false);
                    this.reasonToggleThree.setChecked(false);
                    this.reasonToggleFour.setChecked(false);

                    this.reason = getString(R.string.report_reason_one);
                    break;
                case R.id.toggle_two:
                    this.reasonToggleOne.setChecked(false);
                    this.reasonToggleThree.setChecked(false);
                    this.reasonToggleFour.setChecked(false);

                    this.reason = getString(R.string.report_reason_two);
                    break;
                case R.id.toggle_three:
                    this.reasonToggleOne.setChecked(false);
                    this.reasonToggleTwo.setChecked(false);
                    this.reasonToggleFour.setChecked(false);
                    this.reason = getString(R.string.report_reason_three);
                    break;
                case R.id.toggle_four:
                    this.reasonToggleOne.setChecked(false);
                    this.reasonToggleTwo.setChecked(false);
                    this.reasonToggleThree.setChecked(false);

                    this.reason = getString(R.string.report_reason_four);
                    break;
            }
        } else
        {
            // Unchecking the current choice clears the reason, and updateSubmitButtonState then
            // disables submit because nothing is checked.
            this.reason = "";
        }
        updateSubmitButtonState();
    }


    final  void submitReport()
    {
        // Ignores repeated submits while a report request is in flight; handleData sets the state
        // back to loadingSuccess.
        if(loadState!=DetailLoadState.loading)
        {
            loadState = DetailLoadState.loading;
            // Sends the login ticket from UserPrefs, the comment id and the chosen reason. 200 is
            // the request code that handleData matches.
            ApiService.getInstance(this).reportComment(this.messageHandler,
                    UserPrefs.getTicket(this),
                    comment.getComment().getCommentId(),
                    this.reason,
                    0,
                    200
            );
        }
    }

    @Override
    public void handleData(Message msg)
    {
        super.handleData(msg);
        RequestHolder holder = (RequestHolder) msg.obj;
        int requestType = holder.requestType;
        Gson gson = new Gson();
        // Set before the switch, so another submit is possible after any response, including one
        // with a non-zero status.
        loadState = DetailLoadState.loadingSuccess;
        switch (requestType)
        {
            case 200:
                ResponseEmpty responseEmpty = gson.fromJson(holder.response, ResponseEmpty.class);
                // Only status 0 closes the page. Otherwise the tip is shown and the page stays
                // open with the reason still selected.
                if(responseEmpty.getStatus()==0){
                    ToastUtils.showToast(this, R.string.report_sorry_tips);
                    finish();
                }else{
                    ToastUtils.showToast(this, R.string.report_sorry_tips);
                }
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Each reason label flips its toggle, which runs onCheckedChanged just like a direct tap
        // on the toggle.
        switch (v.getId())
        {
            case R.id.tv_reason_one:

                this.reasonToggleOne.setChecked(this.reasonToggleOne.isChecked() ? false : true);

                break;
            case R.id.tv_reason_two:
                this.reasonToggleTwo.setChecked(this.reasonToggleTwo.isChecked() ? false : true);
                break;
            case R.id.tv_reason_three:
                this.reasonToggleThree.setChecked(this.reasonToggleThree.isChecked() ? false : true);
                break;
            case R.id.tv_reason_four:
                this.reasonToggleFour.setChecked(this.reasonToggleFour.isChecked() ? false : true);
                break;
            case R.id.report_btn:
                submitReport();
                break;
        }
        
        // Returning false leaves the event unconsumed, so the label's own touch handling still
        // runs.
        return false;
    }
}
