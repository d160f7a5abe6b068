/*
 * Password-reset screen where the user enters an account (phone or email), requests a verification
 * code, and submits a new password twice together with the code. sendCode and retrieve check the
 * input locally, disable their button, send an ApiService request tagged 401 or 402 through
 * messageHandler, and set loadState to loading. handleData, handleFailure and handleNetworkError
 * take the reply and restore buttons and loadState. While loadState is loading, both actions
 * return at once, so only one request is outstanding. A ResendCodeTimer starts after a successful
 * code send and is cancelled in onDestroy.
 */
package com.brataren.client.activity.user;

import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brataren.client.R;
import com.brataren.client.activity.JsonSwipeBackActivity;
import com.brataren.client.activity.LoadState;
import com.brataren.model.http.response.ResponseEmpty;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.AnalyticsEvents;
import com.brataren.util.Md5Utils;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public class RetrieveActivity extends JsonSwipeBackActivity {

    @Bind(R.id.edit_username)
    EditText edit_username;
    @Bind(R.id.iv_username_delete)
    ImageView iv_username_delete;
    @Bind(R.id.edit_pwd)
    EditText edit_pwd;
    @Bind(R.id.iv_pwd_delete)
    ImageView iv_pwd_delete;
    @Bind(R.id.edit_re_pwd)
    EditText edit_re_pwd;
    @Bind(R.id.iv_re_pwd_delete)
    ImageView iv_re_pwd_delete;
    @Bind(R.id.edit_vcode)
    EditText edit_vcode;
    @Bind(R.id.btn_sendcode)
    Button btn_sendcode;
    @Bind(R.id.btn_ok)
    Button btn_ok;
    /**
     * Set to true while the resend timer is running; the failure handlers read it so they do not
     * re-enable the send button during a countdown.
     */
    boolean isCountingDown = false;
    private ResendCodeTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because btn_sendcode is null until binding; the send
        // button starts disabled.
        disableSendCodeButton();
        initInputListeners();
    }

    /**
     * Each watcher and clear listener receives this activity rather than a single view.
     */
    protected void initInputListeners() {
        edit_username.addTextChangedListener(new RetrieveUsernameTextWatcher(this));
        iv_username_delete.setOnClickListener(new RetrieveClearUsernameClickListener(this));
        edit_pwd.addTextChangedListener(new RetrievePwdTextWatcher(this));
        iv_pwd_delete.setOnClickListener(new RetrieveClearPwdListener(this));
        edit_re_pwd.addTextChangedListener(new RetrieveConfirmPwdTextWatcher(this));
        iv_re_pwd_delete.setOnClickListener(new RetrieveClearRePwdListener(this));
    }

    @OnClick(R.id.retrieve_back)
    public void back() {
        finishWithAnimation();
    }

    @OnClick(R.id.btn_sendcode)
    public void sendCode() {
        // A request is already in flight, so a second tap is ignored until a reply handler changes
        // loadState.
        if (loadState == LoadState.loading) {
            return;
        }
        String username = edit_username.getText().toString();
        // Checks run in order: empty account first, then the account must be either a phone number
        // or an email.
        if (StringUtils.isEmpty(username)) {
            ToastUtils.showToast(this, getString(R.string.cm_notify_email_empty));
        } else if ((!StringUtils.isPhoneNumber(username) && !StringUtils.isEmail(username))) {
            ToastUtils.showToast(this, getString(R.string.cm_notify_correct_reg));
        } else {
            // The button is disabled before sending; only the error paths in handleData and the
            // failure handlers enable it again.
            ToastUtils.showToast(this, getString(R.string.cm_notify_parms));
            disableSendCodeButton();
            // 401 is the request type that handleData switches on to recognise this reply.
            ApiService.getInstance(this).sendCode(messageHandler, username, 401, null);
            loadState = LoadState.loading;
        }
    }


    @OnClick(R.id.btn_ok)
    public void retrieve() {
        if (loadState == LoadState.loading) {
            return;
        }
        String username = edit_username.getText().toString();
        String pwd = edit_pwd.getText().toString();
        String confirm_pwd = edit_re_pwd.getText().toString();
        String vcode = edit_vcode.getText().toString();
        // Validation order: all four fields filled, account format, password length within 6 to
        // 20, then confirmation equal to the password; for example, "abc" with a valid account
        // stops at the length message.
        if (StringUtils.isEmpty(username) || StringUtils.isEmpty(pwd) || StringUtils.isEmpty(confirm_pwd)
                || StringUtils.isEmpty(vcode)) {
            ToastUtils.showToast(this, getString(R.string.cm_notify_empty));
        } else if (!StringUtils.isEmail(username) && !StringUtils.isPhoneNumber(username)) {
            ToastUtils.showToast(this, getString(R.string.cm_notify_correct_reg));
        } else if (!StringUtils.isLengthInRange(pwd, 6, 20)) {
            ToastUtils.showToast(this, getString(R.string.cm_password_range));
        } else if (!StringUtils.isEqual(pwd, confirm_pwd)) {
            ToastUtils.showToast(this, getString(R.string.cm_notify_confirm_pwd));
        } else {

            MobclickAgent.onEvent(getApplicationContext(), AnalyticsEvents.mmiaForgotPasswordSend);

            // Only the MD5 digest of the password goes into the reset request.
            String enPwd = Md5Utils.md5(pwd);

            // Re-enabled only on an error reply or a failure; on success the activity finishes
            // instead.
            btn_ok.setEnabled(false);
            ApiService.getInstance(this).resetPassword(messageHandler, username, enPwd, vcode, 402);
            loadState = LoadState.loading;
        }
    }

    @Override
    public void handleData(Message msg) {
        super.handleData(msg);
        // The reply carries the request type used at send time and the raw JSON body.
        RequestHolder h = (RequestHolder) msg.obj;
        int requestType = h.requestType;
        Gson gson = new Gson();
        // Both request types are parsed as ResponseEmpty, because only status and message are
        // read.
        ResponseEmpty response = gson.fromJson(h.response, ResponseEmpty.class);
        // Status 0 means success.
        if(response.getStatus()==0){
            switch (requestType) {
                case 401:
                    ToastUtils.showToast(this, response.getMessage());

                    if (response.getStatus() == 0) {
                        // 请求成功
                        timer = new ResendCodeTimer(this, btn_sendcode);
                        // Starts the countdown on btn_sendcode; isCountingDown keeps the failure
                        // handlers from re-enabling the button while it runs.
                        timer.start();
                        isCountingDown = true;
                    } else {
                        // 请求失败
                        ToastUtils.showToast(this, "发送失败!");
                        btn_sendcode.setText("重新发送");
                        isCountingDown = false;
                        enableSendCodeButton();
                    }
                    // Resetting to empty lets the next sendCode or retrieve pass its loading
                    // guard.
                    loadState = LoadState.empty;
                    break;
                case 402:
                    ToastUtils.showToast(this, response.getMessage());
                    loadState = LoadState.empty;
                    // A successful reset closes the screen.
                    finish();
                    break;
            }
        }else{
            ToastUtils.showToast(this,response.getMessage());
            // Re-enables whichever button the failed request disabled: btn_ok for 402, and the
            // send button with resend text for any other type.
            if(requestType==402){
                btn_ok.setEnabled(true);
            }else{
                btn_sendcode.setText("重新发送");
                isCountingDown = false;
                enableSendCodeButton();
            }
            // Any value other than loading lets both actions run again.
            loadState = LoadState.loadingFailed;
        }

    }

    @Override
    public void handleFailure(Message msg) {
        super.handleFailure(msg);
        loadState = LoadState.loadingFailed;
        // The send button is re-enabled only when no countdown is running; btn_ok is always
        // re-enabled.
        if (!isCountingDown) {
            btn_sendcode.setEnabled(true);
        }
        btn_ok.setEnabled(true);
    }

    @Override
    public void handleNetworkError(Message msg) {
        super.handleNetworkError(msg);
        loadState = LoadState.networkError;
        if (!isCountingDown) {
            btn_sendcode.setEnabled(true);
        }
        btn_ok.setEnabled(true);
    }

    /**
     * Applies the disabled look (cancel_selector background and content_font_four text colour);
     * enableSendCodeButton reverses both and enables last.
     */
    public void disableSendCodeButton(){
        btn_sendcode.setEnabled(false);
        btn_sendcode.setBackgroundResource(R.drawable.cancel_selector);
        btn_sendcode.setTextColor(getResources().getColor(R.color.content_font_four));
    }

    public void enableSendCodeButton(){
        btn_sendcode.setTextColor(getResources().getColor(R.color.title_font_bg));
        btn_sendcode.setBackgroundResource(R.drawable.long_btn_selector);
        btn_sendcode.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        finishWithAnimation();
    }

    @Override
    protected void onDestroy() {
        // timer stays null until a code send succeeds; cancelling stops the countdown from
        // updating the button after destroy.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * overridePendingTransition must be called right after finish() so the fade_in and back_hold
     * animations apply to this exit.
     */
    private void finishWithAnimation() {
        finish();
        overridePendingTransition(android.R.anim.fade_in, R.anim.back_hold);
    }

}
