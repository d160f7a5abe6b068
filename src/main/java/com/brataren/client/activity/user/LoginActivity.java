/*
 * Login screen. initViews finds the views by id and gives each one a listener object built with
 * this activity. A login response arrives in handleData under loginRequestCode. On success, the
 * user is saved to UserPrefs, the keyboard is hidden and RESULT_OK is returned with the caller's
 * intent. onActivityResult forwards third-party sign-in results to the QQ or Weibo login object.
 * It also closes this screen with RESULT_OK when a result under bindRequestCode comes back OK.
 */
package com.brataren.client.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.client.activity.JsonSwipeBackActivity;
import com.brataren.client.activity.LoadState;
import com.brataren.model.http.response.ResponseUser;
import com.brataren.net.RequestHolder;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;
import com.brataren.util.auth.LoginProvider;
import com.brataren.util.auth.LoginType;
import com.brataren.util.auth.QqLogin;
import com.brataren.util.auth.WeiboLogin;
import com.tencent.tauth.Tencent;

//登入界面
public class LoginActivity extends JsonSwipeBackActivity {
    /**
     * 300 is the API tag that handleData checks for login responses. 301 is the activity-result
     * code that, together with RESULT_OK, closes this screen.
     */
    static int loginRequestCode = 300;
    static int bindRequestCode = 301;
    private ImageView weiboLoginIcon, qqLoginIcon;

    /**
     * onActivityResult casts this to QqLogin or WeiboLogin depending on the request code, so it
     * must hold the matching type when that result arrives.
     */
    LoginProvider loginPlatform;
    LoginType loginType;
    ImageView togglePasswordIcon, clearAccountIcon, clearPasswordIcon;
    EditText accountEdit, passwordEdit;
    private ImageView backIcon;
    private TextView registerText, forgetPasswordText;
    private Button loginButton;
    /**
     * saveLoginUser saves this together with the user. When it is empty, the account type is saved
     * as an empty string.
     */
    String account = "";
    /**
     * Kept from onCreate so that a successful login returns the same intent with RESULT_OK.
     */
    Intent callerIntent;
    boolean passwordMasked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        callerIntent = getIntent();
        initViews();
    }


    private void initViews() {

        accountEdit = (EditText) findViewById(R.id.edit_login_account);

        passwordEdit = (EditText) findViewById(R.id.edit_login_pwd);
        backIcon = (ImageView) findViewById(R.id.top_btn_back);

        togglePasswordIcon = (ImageView) findViewById(R.id.toggle_pwd_visibility);
        clearAccountIcon = (ImageView) findViewById(R.id.toggle_username_visibility);

        clearPasswordIcon = (ImageView) findViewById(R.id.toggle_password_visibility);
        accountEdit.addTextChangedListener(new AccountTextWatcher(this));


        clearAccountIcon.setOnClickListener(new ClearUsernameClickListener(this));

        passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));

        clearPasswordIcon.setOnClickListener(new ClearPasswordClickListener(this));
        togglePasswordIcon.setOnClickListener(new PasswordVisibilityClickListener(this));

        backIcon.setOnClickListener(new LoginBackClickListener(this));
        registerText = (TextView) findViewById(R.id.text_registered);
        registerText
                .setOnClickListener(new OpenRegisterClickListener(this));
        forgetPasswordText = (TextView) findViewById(R.id.forget_password);
        forgetPasswordText.setOnClickListener(new OpenRetrieveClickListener(this));

        loginButton = (Button) findViewById(R.id.button_login);
        loginButton.setOnClickListener(new LoginSubmitClickListener(this));

        // One callback and one click listener are shared by both third-party icons.
        LoginResultCallback callback = new LoginResultCallback(this);
        ThirdLoginClickListener thirdPartyLoginListener = new ThirdLoginClickListener(this, callback);
        weiboLoginIcon = (ImageView) findViewById(R.id.iv_login_weibo);
        qqLoginIcon = (ImageView) findViewById(R.id.iv_login_qq);
        weiboLoginIcon.setOnClickListener(thirdPartyLoginListener);
        qqLoginIcon.setOnClickListener(thirdPartyLoginListener);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home item's id is only logged; every item, including home, still goes to the
        // superclass.
        int menuid = item.getItemId();
        switch (menuid) {
            case android.R.id.home:
                Log.d("mmia", "menuid:" + menuid);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void handleData(Message msg) {
        // 处理数据
        super.handleData(msg);
        RequestHolder respObj = (RequestHolder) msg.obj;
        int apiType = respObj.requestType;
        Gson gson = new Gson();

        ResponseUser userResp;
        try {
            // Responses with any other tag are ignored, and loadState is left as it was.
            if (apiType == loginRequestCode) {
                userResp = gson.fromJson(respObj.response, ResponseUser.class);
                if (userResp.getStatus() == 0) {
                    // The user is stored before setResult and finish, so it is already in
                    // UserPrefs when this screen closes.
                    saveLoginUser(userResp);

                    // 取消键盘界面
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(passwordEdit.getWindowToken(),
                            0);

                    ToastUtils.showToast(LoginActivity.this,
                            R.string.toast_login_succeed);

                    setResult(RESULT_OK, callerIntent);
                    loadState = LoadState.loadingSuccess;
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_right);

                } else {
                    ToastUtils.showToast(LoginActivity.this, userResp.getMessage());
                    loadState = LoadState.loadingSuccess;

                }
            }
        } catch (Exception e) {
            // Any exception while parsing or saving, such as malformed JSON or a null response
            // body, marks the load as failed and shows a generic login-failed toast.
            loadState = LoadState.loadingFailed;
            ToastUtils.showToast(LoginActivity.this, R.string.toast_login_failed);
        }

    }

    @Override
    public void handleFailure(Message msg) {
        super.handleFailure(msg);
        // Failure and network error each record their own state, loadingFailed here and
        // networkError below.
        loadState = LoadState.loadingFailed;
    }

    @Override
    public void handleNetworkError(Message msg) {
        super.handleNetworkError(msg);
        loadState = LoadState.networkError;
    }

    private void saveLoginUser(ResponseUser userResp) {
        // 保存用户信息、登录账号及账号类型
        String accountType = "";
        // The account is tested as a phone number before an email address. An account that matches
        // neither, or is empty, is saved with type "".
        if (StringUtils.isNotEmpty(account)) {
            if (StringUtils.isPhone(account)) {
                accountType = "phone";
            } else if (StringUtils.isEmail(account)) {
                accountType = "email";
            }

        }

        UserPrefs.saveUser(this, userResp, account, accountType);

    }


    @Override
    public void onBackPressed() {
        exitLogin();
    }

    /**
     * 退出登录界面
     */
    final void exitLogin() {
        // The keyboard is hidden through the password field's window token, which both input
        // fields share, so focus does not matter.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(passwordEdit.getWindowToken(),
                0);
        finish();
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results are passed on by request code: 11101 goes to Tencent with the QQ login's
        // listener, and 32973 goes to the Weibo SSO handler when one exists.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, ((QqLogin) loginPlatform).getListener());
        }
        if (requestCode == 32973) {
            if (((WeiboLogin) loginPlatform).getSsoHandler() != null) {
                ((WeiboLogin) loginPlatform).getSsoHandler().authorizeCallBack(requestCode, resultCode, data);
            }
        }
        // RESULT_OK under bindRequestCode also closes login with RESULT_OK, but without
        // callerIntent. super.onActivityResult still runs for every result.
        if (resultCode == RESULT_OK && requestCode == bindRequestCode) {

            setResult(RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
