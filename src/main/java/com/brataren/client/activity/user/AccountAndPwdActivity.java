/*
 * Shows and edits the user's sign-in details: masked email and phone, the password row, and the QQ
 * and Weibo binding toggles. loadAccountInfo reads these values from UserPrefs and derives the
 * flags, and showAccountInfo renders them and installs the listeners. The pair reruns after every
 * server reply and every RESULT_OK from a child screen. Verification results arrive as AuthEvents
 * through EventBus. onEventMainThread uses bindingState to open a follow-up screen, start QQ or
 * Weibo authorization, or send an unbind request. handleData applies successful bind replies to
 * the stored third-party ids.
 */
package com.brataren.client.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.client.activity.JsonSwipeBackActivity;
import com.brataren.client.activity.LoadState;
import com.brataren.event.AuthEvent;
import com.brataren.model.http.response.ResponseBindAccount;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.ToastUtils;
import com.brataren.util.StringUtils;
import com.brataren.util.auth.LoginCallback;
import com.brataren.util.auth.LoginFactory;
import com.brataren.util.auth.LoginProvider;
import com.brataren.util.auth.LoginType;
import com.brataren.util.auth.QqLogin;
import com.brataren.util.auth.WeiboLogin;
import com.tencent.tauth.Tencent;

/**
 * class: 账号与密码
 */

public class AccountAndPwdActivity extends JsonSwipeBackActivity {
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.top_btn_back)
    ImageView topBtnBack;
    @Bind(R.id.tv_email_text)
    TextView tvEmail;
    @Bind(R.id.rl_email)
    RelativeLayout rlEmail;
    @Bind(R.id.tv_phone_text)
    TextView tvPhone;
    @Bind(R.id.rl_phone)
    RelativeLayout rlPhone;
    @Bind(R.id.tv_pwd_text)
    TextView tvPwdText;
    @Bind(R.id.tv_pwd_des)
    TextView tvPwddes;
    @Bind(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @Bind(R.id.tv_qq_state)
    TextView tvQQBindState;
    @Bind(R.id.toggle_button_qq)
    ToggleButton toggleButtonQQ;

    @Bind(R.id.tv_weibo_state)
    TextView tvWeiboBindState;
    @Bind(R.id.toggle_button_weibo)
    ToggleButton toggleButtonWeibo;

    /**
     * Uses the auth library's LoginType, which is a different class from the LoginType of
     * bindPlatform; startThirdPartyAuth maps one to the other.
     */
    private LoginType authPlatform;
    LoginCallback authCallback;
    /**
     * Kept after login() so that onActivityResult can pass the QQ or Weibo SDK result back to the
     * same login object.
     */
    private LoginProvider authBinder;

    Context context;
    /**
     * Holds the ticket from UserPrefs, which bind requests send as the user identifier.
     */
    String userId = "";
    String email = "";
    String phone = "";
    //第三方 id
    String qqId = "";
    String weiboId = "";
    String password = "";
    /**
     * 待绑定第三方的id
     */
    String pendingId = "";


    //是否已绑定第三方
    boolean qqBound;
    boolean weiboBound;

    //是否设置过密码
    boolean hasPassword;
    boolean hasEmail;
    boolean hasPhone;

    //待处理的第三方平台
    com.brataren.client.activity.user.LoginType bindPlatform;

    /**
     * firstCode holds the verification code received in states 7 and 8, and secondCode the one
     * received in states 9 and 10.
     */
    String firstCode;
    String secondCode;

    /**
     * Read by onEventMainThread, bindSocialAccount and handleData, and passed to both bind screens
     * as the bindingState extra.
     */
    int bindingState;//绑定流程状态

    //验证类型
    int verifyType = 0;// 0=默认 1= 手机验证 2= 邮箱验证 3= 密码验证
    //密码验证时，用户输入的密码
    String verifyPassword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_pwd);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so AuthEvents reach onEventMainThread
        // only while the activity exists.
        de.greenrobot.event.EventBus.getDefault().register(this);
        // Loading must come first, because showAccountInfo reads only the fields and flags that
        // loadAccountInfo sets.
        loadAccountInfo();
        showAccountInfo();
    }


    private void loadAccountInfo() {
        this.context = this;
        userId = UserPrefs.getTicket(context);
        email = UserPrefs.getEmail(this);
        phone = UserPrefs.getPhone(this);
        qqId = UserPrefs.getThirdQq(this);
        weiboId = UserPrefs.getThirdSina(this);
        password = UserPrefs.getPassword(this);

        // An empty or missing value counts as not set; these flags decide every label and branch
        // in showAccountInfo.
        hasEmail = StringUtils.isNotEmpty(email);
        hasPhone = StringUtils.isNotEmpty(phone);
        qqBound = StringUtils.isNotEmpty(qqId);
        weiboBound = StringUtils.isNotEmpty(weiboId);

        hasPassword = StringUtils.isNotEmpty(password);
    }

    private void showAccountInfo() {
        topTitle.setText(R.string.activity_title_account_password);

        if (hasEmail) {
            tvEmail.setText(maskEmail(email));
        } else {
            tvEmail.setText(R.string.not_set_);
        }
        if (hasPhone) {
            tvPhone.setText(maskPhone(phone));
        } else {
            tvPhone.setText(R.string.not_set_);
        }

        if (qqBound) {
            toggleButtonQQ.setChecked(true);
            tvQQBindState.setText("（已绑定）");
        } else {
            toggleButtonQQ.setChecked(false);
            tvQQBindState.setText("（未绑定）");
        }
        if (weiboBound) {
            toggleButtonWeibo.setChecked(true);
            tvWeiboBindState.setText("（已绑定）");
        } else {
            toggleButtonWeibo.setChecked(false);
            tvWeiboBindState.setText("（未绑定）");
        }
        if (hasPassword) {
            tvPwdText.setText("修改密码");
            // With a password set, the hint is hidden once a phone or email is bound; otherwise it
            // says that one must be bound before the password can be changed.
            if (hasPhone || hasEmail) {
                tvPwddes.setVisibility(View.INVISIBLE);
            } else {
                tvPwddes.setVisibility(View.VISIBLE);
                tvPwddes.setText("绑定手机或邮箱可修改");
            }
        } else {
            tvPwdText.setText("设置帐号密码");
            // Without a password, the hint always shows: a prompt to set a password if a phone or
            // email exists, or otherwise the need to bind one first.
            if (hasPhone || hasEmail) {
                tvPwddes.setVisibility(View.VISIBLE);
                tvPwddes.setText("为保障帐号安全，请设置密码");
            } else {
                tvPwddes.setVisibility(View.VISIBLE);
                tvPwddes.setText("绑定手机或邮箱可设置");
            }
        }
        // The listeners are recreated on every refresh and replace the previous ones on the same
        // views.
        topBtnBack.setOnClickListener(new AccountFinishListener(this));
        rlEmail.setOnClickListener(new AccountEmailSelectListener(this));
        rlPhone.setOnClickListener(new AccountPhoneSelectListener(this));
        rlPwd.setOnClickListener(new AccountPwdSelectListener(this));

        authCallback = new ThirdLoginResultCallback(this);
        toggleButtonQQ.setOnClickListener(new AccountQqToggleListener(this));
        toggleButtonWeibo.setOnClickListener(new AccountWeiboToggleListener(this));
    }

    private void startBindPasswordActivity(String code, String userAccount) {
        Intent intent = new Intent(context, BindPasswordActivity.class);
        // Passes the current flow state, the verified account and the code; request code 302
        // brings the result back to onActivityResult, where RESULT_OK reloads the screen.
        intent.putExtra("bindingState", bindingState);
        intent.putExtra("verifyAccount", userAccount);
        intent.putExtra("oldCode", code);
        intent.putExtra("fromWhere", "accountAndPwdActivity");
        startActivityForResult(intent, 302);
    }

    void startBindPhoneOrEmailActivity(String code) {
        Intent intent = new Intent(context, BindPhoneOrEmailActivity.class);
        intent.putExtra("bindingState", bindingState);
        intent.putExtra("verifyPassword", verifyPassword);
        intent.putExtra("oldCode", code);
        // Also forwards the password and verification type captured from the last AuthEvent; this
        // screen uses request code 303.
        intent.putExtra("verifyType", verifyType);
        startActivityForResult(intent, 303);
    }

    void startThirdPartyAuth(com.brataren.client.activity.user.LoginType bindPlatform, LoginCallback callback) {
        // Maps the screen's LoginType to the auth library's; for any other value, authPlatform
        // keeps whatever it held before.
        if (bindPlatform == com.brataren.client.activity.user.LoginType.qq) {
            authPlatform = com.brataren.util.auth.LoginType.qq;
        } else if (bindPlatform == com.brataren.client.activity.user.LoginType.weibo) {
            authPlatform = com.brataren.util.auth.LoginType.weibo;
        }
        // Creates a provider for the platform with the given callback; when the factory returns
        // null, no login is started.
        authBinder = LoginFactory.create(this, authPlatform, callback);
        if (authBinder != null) {
            authBinder.login();
        }
    }

    /**
     * 提交 QQ 或微博账号的变更请求
     *
     * @param code 验证码
     */
    private void bindSocialAccount(String code) {
        // Only states 8 and 10 send a request, which unbinds the currently stored QQ or Weibo id
        // using the given code; request id 301 routes the reply to handleData, and any other state
        // does nothing.
        if (bindingState == 8) {
            //QQ
            ApiService.getInstance(context).bindAccount(messageHandler, userId, qqId, verifyPassword, "", code, 1, 2, verifyType, 301);
            loadState = LoadState.loading;
        } else if (bindingState == 10) {
            //微博
            ApiService.getInstance(context).bindAccount(messageHandler, userId, weiboId, verifyPassword, "", code, 1, 3, verifyType, 301);
            loadState = LoadState.loading;
        }
    }

    /**
     * 根据已绑定的手机或已设置的密码选择验证方式，进入验证界面
     */
    final void startEmailPhoneVerification() {
        int type;
        // Phone takes priority over password, and password over email: for example, no phone but a
        // password gives type 3, and neither gives type 2.
        if (hasPhone) {
            type = 1;
        } else if (hasPassword) {
            type = 3;
        } else {
            type = 2;
        }

        Intent intent = new Intent(context, EmailPhoneVerificationActivity.class);
        intent.putExtra("type", type);
        // Started without a request code, so onActivityResult does not receive this screen's
        // outcome.
        startActivity(intent);
    }

    @Override
    public void handleData(Message msg) {
        super.handleData(msg);
        RequestHolder qr = (RequestHolder) msg.obj;
        int requestId = qr.requestType;
        String jsonStr = qr.response;
        Gson gson = new Gson();
        switch (requestId) {
            // Requests 300 and 301 are handled in exactly the same way.
            case 300:
                ResponseBindAccount responseBindAccount = gson.fromJson(jsonStr, ResponseBindAccount.class);
                if (responseBindAccount.getStatus() == 0) {
                    // On status 0, the stored third-party id changes before the reload below, so
                    // the refreshed toggles show the new state; the server's message is shown in
                    // both cases.
                    updateBindState(bindingState);
                    ToastUtils.showToast(context, responseBindAccount.getMessage());
                } else {
                    ToastUtils.showToast(context, responseBindAccount.getMessage());
                }
                loadAccountInfo();
                showAccountInfo();
                break;
            case 301:
                ResponseBindAccount responseBindAccountVerify = gson.fromJson(jsonStr, ResponseBindAccount.class);
                if (responseBindAccountVerify.getStatus() == 0) {
                    updateBindState(bindingState);
                    ToastUtils.showToast(context, responseBindAccountVerify.getMessage());
                } else {
                    ToastUtils.showToast(context, responseBindAccountVerify.getMessage());
                }
                loadAccountInfo();
                showAccountInfo();
                break;
            default:
                break;
        }
        // Set after every reply, including replies with an unmatched request id.
        loadState = LoadState.loadingSuccess;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //QQ 登录回调
            case 11101:
                // Each SDK result is handed to the login object created in startThirdPartyAuth,
                // cast to that platform's class; nothing is forwarded if no login was started.
                if (authBinder != null) {
                    com.tencent.tauth.Tencent.onActivityResultData(requestCode, resultCode, data,
                            ((QqLogin) authBinder).getListener());
                }
                break;
            //微博授权回调
            case 32973:
                if (authBinder != null && ((WeiboLogin) authBinder).getSsoHandler() != null) {
                    ((WeiboLogin) authBinder).getSsoHandler().authorizeCallBack(requestCode, resultCode, data);
                }
                break;
            default:
                break;
        }

        switch (resultCode) {
            // A RESULT_OK from any child screen, whatever its request code, reloads the values
            // from UserPrefs and redraws the screen.
            case RESULT_OK:
                loadAccountInfo();
                showAccountInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Changes only the id in memory and in UserPrefs, and the caller reloads afterwards. States 7
     * and 9 copy pendingId, 8 and 10 clear the id, and any other state changes nothing.
     */
    public void updateBindState(int bindState) {
        if (bindState == 7) {
            //保存 QQ id
            qqId = pendingId;
            UserPrefs.setThirdQq(context, qqId);
        } else if (bindState == 9) {
            //保存微博 id
            weiboId = pendingId;
            UserPrefs.setThirdSina(context, weiboId);
        } else if (bindState == 8) {
            //清除 QQ id
            qqId = "";
            UserPrefs.setThirdQq(context, qqId);
        } else if (bindState == 10) {
            //清除微博 id
            weiboId = "";
            UserPrefs.setThirdSina(context, weiboId);
        }
    }

    /**
     * 邮箱脱敏
     *
     * @param oldEmail 原邮箱字符串
     * @return 脱敏后的邮箱字符串
     */
    public String maskEmail(String oldEmail) {
        int i = oldEmail.indexOf('@');
        if (i > 1) {
            String prefix = oldEmail.substring(0, 2);
            String middle = "";
            for (int j = 0; j < i - 2; j++) {
                middle += "*";
            }
            String suffix = oldEmail.substring(i);
            return prefix + middle + suffix;
        } else {
            return oldEmail;
        }
    }

    /**
     * 手机脱敏
     *
     * @param oldPhone 原手机字符串
     * @return 脱敏后的手机字符串
     */
    public String maskPhone(String oldPhone) {
        // Keeps the first three characters and everything from the eighth on, so "13812345678"
        // becomes "138****5678"; input shorter than seven characters throws
        // StringIndexOutOfBoundsException.
        return oldPhone.substring(0, 3) + "****" + oldPhone.substring(7);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so EventBus keeps no reference to a finished
        // activity.
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    /**
     * 接收验证结果事件，按绑定流程状态继续处理
     */
    public void onEventMainThread(AuthEvent event) {
        //验证码
        String code = "";
        //账号(邮箱/手机)
        String userAccount = "";
        // EventBus delivers this on the main thread because of the onEventMainThread name.
        // verifyPassword is kept only for password verification (type 3), and the account and code
        // only for phone or email verification (1 or 2); in all other cases they stay empty.
        verifyType = event.getVerifyType();
        if (!TextUtils.isEmpty(event.getPassword()) && verifyType == 3) {
            verifyPassword = event.getPassword();
        } else {
            verifyPassword = "";
        }
        if (!TextUtils.isEmpty(event.getAccount()) && (verifyType == 1 || verifyType == 2)) {
            userAccount = event.getAccount();
            code = event.getCode();
        }

        // States 1 to 6 pass the code on to the next screen. States 7 and 9 store it and start
        // third-party authorization, while 8 and 10 store it and send the unbind request at once;
        // any other state ignores the event.
        switch (bindingState) {
            case 1:
                startBindPhoneOrEmailActivity(code);
                break;
            case 2:
                startBindPhoneOrEmailActivity(code);
                break;
            case 3:
                startBindPhoneOrEmailActivity(code);
                break;
            case 4:
                startBindPhoneOrEmailActivity(code);
                break;
            case 5:
                startBindPasswordActivity(code, userAccount);
                break;
            case 6:
                startBindPasswordActivity(code, userAccount);
                break;
            case 7:
                firstCode = code;
                startThirdPartyAuth(bindPlatform, authCallback);
                break;
            case 8:
                firstCode = code;
                bindSocialAccount(firstCode);
                break;
            case 9:
                secondCode = code;
                startThirdPartyAuth(bindPlatform, authCallback);
                break;
            case 10:
                secondCode = code;
                bindSocialAccount(secondCode);
                break;
            default:
                break;
        }
    }
}
