/*
 * Screen for reporting an item. The caller passes the target's id and type, the user picks one of
 * four reasons, and submitting sends the choice through ApiService. The four toggles act as a
 * single-choice group: checking one unchecks the rest and sets reason, and the submit button stays
 * enabled only while one is checked. The server reply arrives in handleData, which on success sets
 * RESULT_OK, shows a toast and closes the screen.
 */
package com.brataren.client.activity.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.client.activity.DetailLoadState;
import com.brataren.client.activity.SwipeBackActivity;
import com.brataren.model.http.response.ResponseEmpty;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.ToastUtils;

public class ReportActivity extends SwipeBackActivity implements View.OnTouchListener, CompoundButton.OnCheckedChangeListener {

    ImageView backButton;
    TextView titleView;
    /**
     * Read from the id extra, and -1 when it is absent. It is narrowed to int when the report is
     * sent.
     */
    long targetId;
    /**
     * Read from the type extra, and -1 when it is absent. It is sent with the report; the gallery
     * passes 1.
     */
    int targetType;
    private ToggleButton option1Toggle;
    private ToggleButton option2Toggle;
    private ToggleButton option3Toggle;
    private ToggleButton option4Toggle;
    private Button submitButton;

    /**
     * Text of the checked reason, taken from a string resource on check and reset to an empty
     * string whenever a toggle is unchecked.
     */
    String reason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        parseIntent();
        initViews();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else {
            targetId = intent.getLongExtra("id", -1);
            targetType = intent.getIntExtra("type", -1);
        }
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.title_view);
        titleView.setText("举报");

        backButton = (ImageView) findViewById(R.id.back_button);
        backButton.setOnClickListener(new CloseClickListener(this));

        option1Toggle = (ToggleButton) findViewById(R.id.option1_toggle);
        // Touching a row's container flips its toggle through onTouch.
        findViewById(R.id.option1_container).setOnTouchListener(ReportActivity.this);
        option1Toggle.setOnCheckedChangeListener(this);

        option2Toggle = (ToggleButton) findViewById(R.id.option2_toggle);
        findViewById(R.id.option2_container).setOnTouchListener(ReportActivity.this);
        option2Toggle.setOnCheckedChangeListener(this);

        option3Toggle = (ToggleButton) findViewById(R.id.option3_toggle);
        findViewById(R.id.option3_container).setOnTouchListener(ReportActivity.this);
        option3Toggle.setOnCheckedChangeListener(this);

        option4Toggle = (ToggleButton) findViewById(R.id.option4_toggle);
        findViewById(R.id.option4_container).setOnTouchListener(ReportActivity.this);
        option4Toggle.setOnCheckedChangeListener(this);

        submitButton = (Button) findViewById(R.id.report_button);
        submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                scrollToFinish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Called after every check change, so the button state follows the toggles.
     */
    public void updateSubmitState() {
        if (option1Toggle.isChecked() || option2Toggle.isChecked() ||
                option3Toggle.isChecked() || option4Toggle.isChecked()) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking the other three from inside this callback calls it again with isChecked false
        // for each one that was checked, and each of those calls clears reason. The case then sets
        // reason after those calls, so the final value is the new choice.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.option1_toggle:
                    option2Toggle.setChecked(false);
                    option3Toggle.setChecked(false);
                    option4Toggle.setChecked(false);
                    reason = getString(R.string.report_reason_spam);
                    break;
                case R.id.option2_toggle:
                    option1Toggle.setChecked(false);
                    option3Toggle.setChecked(false);
                    option4Toggle.setChecked(false);
                    reason = getString(R.string.report_reason_porn);
                    break;
                case R.id.option3_toggle:
                    option1Toggle.setChecked(false);
                    option2Toggle.setChecked(false);
                    option4Toggle.setChecked(false);
                    reason = getString(R.string.report_reason_fake);
                    break;
                case R.id.option4_toggle:
                    option1Toggle.setChecked(false);
                    option2Toggle.setChecked(false);
                    option3Toggle.setChecked(false);
                    reason = getString(R.string.report_reason_abuse);
                    break;
                default:
                    break;
            }
        } else {
            // Reached for the toggle that was just unchecked, whether by the user or by the
            // clearing calls in the checked branch.
            reason = "";
        }
        updateSubmitState();
    }

    final void submitReport() {
        // The loading guard blocks a second request while one is pending, and handleData resets
        // loadState when a reply arrives.
        if (loadState != DetailLoadState.loading) {
            loadState = DetailLoadState.loading;
            // Request type 200 tags this request so that handleData can pick out its reply.
            ApiService.getInstance(this).reportComment(messageHandler,
                    UserPrefs.getTicket(this), (int) targetId, reason,
                    targetType, 200);
        }
    }

    @Override
    public void handleData(Message msg) {
        super.handleData(msg);
        // Any reply ends the loading state, so the user can submit again after a failure status.
        loadState = DetailLoadState.loadingSuccess;
        RequestHolder holder = (RequestHolder) msg.obj;
        int requestType = holder.requestType;
        Gson gson = new Gson();
        switch (requestType) {
            case 200:
                ResponseEmpty response = gson.fromJson(holder.response, ResponseEmpty.class);
                // Status 0 counts as success. Any other status keeps the screen open and shows a
                // failure toast.
                if (response.getStatus() == 0) {
                    setResult(Activity.RESULT_OK);
                    ToastUtils.showToast(ReportActivity.this, R.string.report_success);
                    onBack();
                } else {
                    ToastUtils.showToast(ReportActivity.this, R.string.report_failed);
                }
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // onTouch returns false, so the touch still goes on to the container's normal handling
        // after the toggle flips.
        boolean handled = false;
        switch (v.getId()) {

            case R.id.option1_container:
                option1Toggle.setChecked(!option1Toggle.isChecked());
                break;

            case R.id.option2_container:
                option2Toggle.setChecked(!option2Toggle.isChecked());
                break;

            case R.id.option3_container:
                option3Toggle.setChecked(!option3Toggle.isChecked());
                break;

            case R.id.option4_container:
                option4Toggle.setChecked(!option4Toggle.isChecked());
                break;

            case R.id.report_button:
                submitReport();
                break;
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        // The back key uses the same fade and slide-out exit as the back button.
        onBack();
    }

    @OnClick(R.id.back_button)
    public void onBack() {
        finish();
        // Must run after finish to replace the exit transition with a fade in and a slide out to
        // the right.
        overridePendingTransition(android.R.anim.fade_in, R.anim.screen_slide_out_right);
    }
}
