/*
 * Feedback screen: the user enters feedback text and optional contact details. submit validates
 * both and sends them with the stored user id, and handleData reports the result. loadState blocks
 * a second submit while one is pending. showLoading and hideLoading disable and re-enable the
 * inputs around the request, and a successful response clears the fields and closes the screen.
 */
package com.brataren.client.activity.user;

import android.os.Bundle;
import android.os.Message;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.client.activity.JsonSwipeBackActivity;
import com.brataren.client.activity.LoadState;
import com.brataren.model.http.request.RequestFadeback;
import com.brataren.model.http.response.ResponseEmpty;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.AnalyticsEvents;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

//意见反馈
public class FadebackActivity extends JsonSwipeBackActivity {
    @Bind(R.id.edit_fb)
    EditText edit_fb;
    @Bind(R.id.edit_contact)
    EditText edit_contact;
    @Bind(R.id.text_warring)
    TextView text_warring;
    @Bind(R.id.text_ok)
    TextView text_ok;
    @Bind(R.id.myProgress)
    SmoothProgressBar myProgress;

    /**
     * Created during field initialisation, before onCreate, and attached to edit_fb once the views
     * are bound.
     */
    TextWatcher feedbackWatcher = new FeedbackTextWatcher(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fadeback);
        ButterKnife.bind(this);
        edit_fb.addTextChangedListener(feedbackWatcher);
    }

    @OnClick(R.id.text_ok)
    public void submit() {
        // Taps are ignored while a request is pending; handleData sets loadState back to
        // loadingSuccess.
        if (loadState != LoadState.loading) {
            String content = edit_fb.getText().toString();
            String contact = edit_contact.getText().toString();

            // The checks run in order, and the first failure shows its toast and stops: empty
            // text, then special characters, then a length outside 1 to 1000 as isLengthInRange
            // judges it.
            if (StringUtils.isEmpty(content)) {
                ToastUtils.showToast(this,
                        getString(R.string.toast_empty_feedback));
            } else if (StringUtils.containsSpecialChars(content)) {
                ToastUtils.showToast(this,
                        getString(R.string.toast_feedback_has_emoji));
            } else if (!StringUtils.isLengthInRange(content, 1, 1000)) {

                ToastUtils.showToast(this,
                        getString(R.string.toast_feedback_length_invalid));
            } else {

                // 前往服务器上传数据
                MobclickAgent.onEvent(getApplicationContext(),
                        AnalyticsEvents.settingFeedback);

                RequestFadeback feedback = new RequestFadeback();
                feedback.setUserId(UserPrefs.getUserId(FadebackActivity.this));

                // Contact details are optional, but when given they must pass isValidEmail or
                // isValidPhone. Otherwise submit returns before any request, leaving loadState
                // unchanged. The analytics event above has already been recorded by then, so
                // rejected submissions are counted too.
                if (StringUtils.isNotEmpty(contact)) {
                    // 如果联系方式不为空，检验格式是否正确
                    feedback.setContact_information(contact);
                    if (!(StringUtils.isValidEmail(contact) || StringUtils
                            .isValidPhone(contact))) {
                        ToastUtils.showToast(FadebackActivity.this,
                                getString(R.string.toast_feedback_email_hint));
                        return;
                    }
                }
                // 联系方式为空和格式正确的情况下，都会执行下面的语句
                feedback.setContent_feedback(content);
                ApiService.getInstance(FadebackActivity.this).addFeedback(messageHandler,
                        feedback, 101);
                // Set after the call is issued, so further taps are ignored until a response
                // arrives.
                loadState = LoadState.loading;
                showLoading();
            }
        }
    }

    @Override
    public void handleData(Message msg) {
        super.handleData(msg);
        RequestHolder respObj = (RequestHolder) msg.obj;
        int apiType = respObj.requestType;
        Gson gson = new Gson();

        switch (apiType) {
            case 101:
                ResponseEmpty emptyResp = gson.fromJson(respObj.response,
                        ResponseEmpty.class);
                if (emptyResp.getStatus() == 0) {
                    ToastUtils.showToast(FadebackActivity.this, "反馈成功");
                    edit_fb.setText("");
                    edit_contact.setText("");
                    finish();
                } else {
                    ToastUtils.showToast(FadebackActivity.this, "反馈失败");
                }
                break;
            default:
                break;
        }
        // This runs for every tag, so any response ends the loading state and re-enables the
        // inputs, including after finish() has been called.
        loadState = LoadState.loadingSuccess;
        hideLoading();
    }

    @Override
    public void handleFailure(Message msg) {
        // Failures and network errors only hide the progress bar and re-enable the inputs here.
        super.handleFailure(msg);
        hideLoading();
    }

    @Override
    public void handleNetworkError(Message msg) {
        super.handleNetworkError(msg);
        hideLoading();
    }

    private void showLoading() {
        myProgress.setVisibility(View.VISIBLE);
        edit_contact.setEnabled(false);
        edit_fb.setEnabled(false);
        text_ok.setEnabled(false);
    }

    private void hideLoading() {
        myProgress.setVisibility(View.GONE);
        edit_contact.setEnabled(true);
        edit_fb.setEnabled(true);
        text_ok.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        exitWithAnimation();
    }

    private void exitWithAnimation() {
        finish();
        // Fades the next screen in while this one slides out to the right. Both the back key and
        // the back button use it.
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_right);
    }

    @OnClick(R.id.top_btn_back)
    public void back() {
        exitWithAnimation();
    }


}
