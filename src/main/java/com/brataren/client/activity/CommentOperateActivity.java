/*
 * Action sheet for one comment that returns the chosen action to the caller instead of carrying it
 * out. The intent supplies the comment and its list position. Each option button returns RESULT_OK
 * with that position and an action code, while cancel closes without a result. Taps on the overlay
 * are handed to a CommentOperateBackClickListener.
 */
package com.brataren.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brataren.bean.Comment;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;

public class CommentOperateActivity extends BaseActivity2 implements View.OnClickListener {
    LinearLayout overlay;
    TextView deleteButton;

    int position;
    Comment comment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_operation);
        parseIntent();
        initViews();
        showDeleteIfOwner();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        // Defaults to 0 when absent; it is sent back unchanged with the chosen action.
        position = intent.getIntExtra("position", 0);
        // Must be present, since showDeleteIfOwner reads it right after.
        comment = (Comment) intent.getSerializableExtra("comment");
    }

    private void initViews() {
        overlay = (LinearLayout) findViewById(R.id.comment_operation_overlay);
        overlay.setOnClickListener(new CommentOperateBackClickListener(this));
        findViewById(R.id.comment_op_copy).setOnClickListener(this);
        findViewById(R.id.comment_op_copy_and_reply).setOnClickListener(this);
        findViewById(R.id.comment_op_reply).setOnClickListener(this);
        deleteButton = (TextView) findViewById(R.id.comment_op_delete);
        deleteButton.setOnClickListener(this);
        findViewById(R.id.comment_op_cancel).setOnClickListener(this);
    }

    private void showDeleteIfOwner() {
        // The delete label is set only when the comment's user id matches the stored user id;
        // otherwise the button keeps its layout text.
        if (comment.getComment().getUserId() == UserPrefs.getUserId(this)) {
            deleteButton.setText("删除");
        }
    }

    @Override
    public void onClick(View v) {

        Intent i = new Intent();
        i.putExtra("position", position);

        // Action codes are 0 copy, 1 copy and reply, 2 reply and 3 delete.
        switch (v.getId()) {
            case R.id.comment_op_copy:
                i.putExtra("action", 0);
                break;
            case R.id.comment_op_copy_and_reply:
                i.putExtra("action", 1);
                break;
            case R.id.comment_op_reply:
                i.putExtra("action", 2);
                break;
            case R.id.comment_op_delete:
                i.putExtra("action", 3);
                break;
            case R.id.comment_op_cancel:
                // Returns before setResult, so the caller gets no result.
                back();
                return;
        }

        setResult(RESULT_OK, i);
        back();
    }






    final void back() {
        finish();
        // Closes with a fade rather than the default transition.
        overridePendingTransition(android.R.anim.fade_in, R.anim.fade_out_slow_slow);
    }





}
