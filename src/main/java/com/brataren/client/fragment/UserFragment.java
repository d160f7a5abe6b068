/*
 * Profile tab that shows the signed-in user's cached details from UserPrefs, or a login prompt
 * when no ticket is stored. Creating the view and pulling to refresh send a refresh request
 * through ApiService with the ticket and user id. The reply comes back through the inherited
 * handler to handleMessage, which saves a good response to UserPrefs and redraws from there. Menu
 * taps open activities, most of them behind a login check, and their results trigger a redraw in
 * onActivityResult. loadState is shared with UserRefreshListener so a refresh is not sent while
 * one is outstanding.
 */
package com.brataren.client.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.client.activity.user.EditHeadPicActivity;
import com.brataren.client.activity.user.EditProfileActivity;
import com.brataren.client.activity.user.LoginActivity;
import com.brataren.client.activity.user.MyAnswerActivity;
import com.brataren.client.activity.user.MyBlueprintActivity;
import com.brataren.client.activity.user.MyCommentActivity;
import com.brataren.client.activity.user.UserPublishActivity;
import com.brataren.client.activity.user.UserSettingActivity;
import com.brataren.model.http.request.RequestIdAndTicket;
import com.brataren.model.http.response.ResponseUser;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.AnalyticsEvents;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;
import com.brataren.widget.ChildClickableLinearLayout;
import com.brataren.widget.CircleImage;
import com.umeng.analytics.MobclickAgent;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class UserFragment extends BaseFragment implements View.OnClickListener {
    CircleImage avatar;
    TextView nameText;
    TextView signatureText;
    ImageView genderIcon;
    TextView loginHint;
    TextView loginText;
    SmoothProgressBar progressBar;
    LinearLayout publishLayout;
    LinearLayout commentLayout;
    LinearLayout blueprintLayout;
    LinearLayout answerLayout;
    LinearLayout profileLayout;
    LinearLayout settingLayout;
    ChildClickableLinearLayout childClickLayout;
    /**
     * Package-visible so UserRefreshListener can stop the spinner itself.
     */
    SwipeRefreshLayout refreshLayout;
    
    //参数初始化
    private final int requestLogin = 101;
    /**
     * These codes and requestLogin above tag startActivityForResult calls and ApiService replies;
     * being final with constant values they are compile-time constants, which lets handleMessage
     * use them as case labels.
     */
    private final int requestEditProfile = 102;
    private final int requestAvatar = 103;
    private final int requestSettings = 104;
    private final int requestRefreshUser = 105;
    private final int requestEditHead = 106;

    /**
     * intro, nickname, avatarUrl and gender hold a copy of the stored profile made by loadUserInfo
     * and drawn by bindUserInfo; they go stale until updateView runs again.
     */
    String intro;

    // 昵称
    String nickname;

    // 头像
    String avatarUrl;
    
    /**
     * 0 selects the female icon and default avatar; any other value selects the male ones.
     */
    int gender;
    
    //各界面初始化
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A logged-in user gets a network refresh right away; otherwise the login prompt is shown.
        // The visible layout is settled again in onResume, which runs after this.
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        initViews(view);
        if (isLoggedIn()) {
            refreshUser();
        } else {
            showLoggedOut();
        }
        setRefreshListener();
        return view;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        avatar = (CircleImage) view.findViewById(R.id.user_avatar);
        avatar.setOnClickListener(this);
        nameText = (TextView) view.findViewById(R.id.user_name);
        signatureText = (TextView) view.findViewById(R.id.user_signature);
        signatureText.setOnClickListener(this);
        genderIcon = (ImageView) view.findViewById(R.id.icon_sex);
        loginHint = (TextView) view.findViewById(R.id.hint_login);
        loginText = (TextView) view.findViewById(R.id.button_login);
        loginText.setOnClickListener(this);
        progressBar = (SmoothProgressBar) view.findViewById(R.id.progress_bar);
        publishLayout = (LinearLayout) view.findViewById(R.id.button_user_publish);
        publishLayout.setOnClickListener(this);
        commentLayout = (LinearLayout) view.findViewById(R.id.button_user_comment);
        commentLayout.setOnClickListener(this);
        blueprintLayout = (LinearLayout) view.findViewById(R.id.button_user_blueprint);
        blueprintLayout.setOnClickListener(this);
        answerLayout = (LinearLayout) view.findViewById(R.id.button_user_answer);
        answerLayout.setOnClickListener(this);
        profileLayout = (LinearLayout) view.findViewById(R.id.button_edit_profile);
        profileLayout.setOnClickListener(this);
        settingLayout = (LinearLayout) view.findViewById(R.id.button_user_setting);
        settingLayout.setOnClickListener(this);
        childClickLayout = (ChildClickableLinearLayout) view.findViewById(R.id.child_clickable_layout);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        // Default picture until bindUserInfo loads the stored avatar.
        avatar.setImageResource(R.drawable.default_avatar);
    }
    
    //刷新用户信息
    final void refreshUser() {
        // With a ticket, sends the refresh tagged requestRefreshUser to the inherited handler and
        // marks loading, which UserRefreshListener checks to avoid a second request. Without one,
        // it only redraws, which shows the login prompt.
        if (isLoggedIn()) {
            String ticket = UserPrefs.getTicket(getActivity());
            int userId = UserPrefs.getUserId(getActivity());
            RequestIdAndTicket request = new RequestIdAndTicket();
            request.setTicket(ticket);
            request.setUserId(userId);
            ApiService.getInstance(getActivity()).refreshUser(handler, request, requestRefreshUser);
            loadState = LoadState.loading;
        } else {
            updateView();
        }
    }
    
    //下拉刷新
    private void setRefreshListener() {
        refreshLayout.setOnRefreshListener(new UserRefreshListener(this));
    }
    
    //更新界面
    private void updateView() {
        // Redraws from UserPrefs, not the network. The logged-in branch doesn't change visibility,
        // so callers run showLoggedIn first when coming back from a logged-out layout.
        if (!isLoggedIn()) {
            showLoggedOut();
        } else {
            loadUserInfo();
            bindUserInfo();
        }
    }
    
    //已登出时界面
    final void showLoggedOut() {
        // Only toggles visibility; the avatar keeps whatever image it last had.
        signatureText.setVisibility(View.GONE);
        nameText.setVisibility(View.GONE);
        genderIcon.setVisibility(View.GONE);
        loginText.setVisibility(View.VISIBLE);
        loginHint.setVisibility(View.VISIBLE);
    }
    
    //登入时界面
    private void showLoggedIn() {
        signatureText.setVisibility(View.VISIBLE);
        nameText.setVisibility(View.VISIBLE);
        genderIcon.setVisibility(View.VISIBLE);
        loginText.setVisibility(View.GONE);
        loginHint.setVisibility(View.GONE);
    }
    
    //加载用户信息
    private void loadUserInfo() {
        // 简介
        intro = UserPrefs.getSignature(getActivity());

        // 昵称
        nickname = UserPrefs.getNickname(getActivity());

        // 头像
        avatarUrl = UserPrefs.getHeadPic(getActivity());
        gender = UserPrefs.getSex(getActivity());
    }
    
    //绑定用户信息
    private void bindUserInfo() {
        // An empty signature clears the old text and shows a hint in its place.
        if (StringUtils.isEmpty(intro)) {
            signatureText.setText("");
            signatureText.setHint("个人简介");
        } else {
            signatureText.setText(intro);
        }
        nameText.setText(nickname);
        // Glide loads avatarUrl into the avatar, showing the gender's default picture while
        // loading and when the load fails.
        if (gender == 0) {
            genderIcon.setImageResource(R.drawable.ic_female);
            Glide.with(getActivity()).load(avatarUrl).error(R.drawable.default_female_citizen)
            .placeholder(R.drawable.default_female_citizen).into(avatar);
        } else {
            genderIcon.setImageResource(R.drawable.ic_male);
            Glide.with(getActivity()).load(avatarUrl).error(R.drawable.default_male_citizen)
            .placeholder(R.drawable.default_male_citizen).into(avatar);
        }
    }
    
    @Override
    public void onClick(View v) {
        // Dispatches taps from the views registered in initViews; other ids are ignored.
        switch (v.getId()) {
            case R.id.user_avatar:
                onAvatarClick();
                break;
            case R.id.user_signature:
                onSignatureClick();
                break;
            case R.id.button_edit_profile:
                onEditProfileClick();
                break;
            case R.id.button_user_publish:
                onPublishClick();
                break;
            case R.id.button_user_comment:
                onCommentClick();
                break;
            case R.id.button_user_blueprint:
                onBlueprintClick();
                break;
            case R.id.button_user_answer:
                onAnswerClick();
                break;
            case R.id.button_user_setting:
                onSettingClick();
                break;
            case R.id.button_login:
                onLoginClick();
                break;
            default:
                break;
        }
    }
    
    //点击头像
    public void onAvatarClick() {
        // When logged out, requireLogin opens login instead and this action is dropped; a
        // successful login only redraws the screen and doesn't resume the tap.
        if (requireLogin()) {
            Intent intent = new Intent(getActivity(), EditHeadPicActivity.class);
            // The editor gets type 0 and the current avatar URL; its result returns under
            // requestEditHead.
            intent.putExtra("type", 0);
            intent.putExtra("pic", avatarUrl);
            startActivityForResult(intent, requestEditHead);
            getActivity().overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.stay);
        }
    }

    //点击我的发布
    public void onPublishClick() {
        if (requireLogin()) {
            MobclickAgent.onEvent(
                    getActivity().getApplicationContext(),
                    AnalyticsEvents.userCenterMyPublish);
            startActivity(new Intent(getActivity(), UserPublishActivity.class));
            getActivity().overridePendingTransition(
                    R.anim.slide_in_with_alpha, android.R.anim.fade_out);
        }
    }

    //点击我的评论
    public void onCommentClick() {
        if (requireLogin()) {
            MobclickAgent.onEvent(
                    getActivity().getApplicationContext(),
                    AnalyticsEvents.userCenterMyComment);
            startActivity(new Intent(getActivity(), MyCommentActivity.class));
            getActivity().overridePendingTransition(
                    R.anim.slide_in_with_alpha, android.R.anim.fade_out);
        }
    }

    public void onBlueprintClick() {
        if (requireLogin()) {
            startActivity(new Intent(getActivity(), MyBlueprintActivity.class));
            getActivity().overridePendingTransition(
                    R.anim.slide_in_with_alpha, android.R.anim.fade_out);
        }
    }

    public void onAnswerClick() {
        if (requireLogin()) {
            startActivity(new Intent(getActivity(), MyAnswerActivity.class));
            getActivity().overridePendingTransition(
                    R.anim.slide_in_with_alpha, android.R.anim.fade_out);
        }
    }

    public void onEditProfileClick() {
        if (requireLogin()) {
            MobclickAgent.onEvent(
                    getActivity().getApplicationContext(),
                    AnalyticsEvents.userCenterMyInformation);
            Intent intent = new Intent(getActivity(), EditProfileActivity.class);
            startActivityForResult(intent, requestEditProfile);
            getActivity().overridePendingTransition(
                    R.anim.slide_in_with_alpha, android.R.anim.fade_out);
        }
    }

    //点击个人签名
    public void onSignatureClick() {
        // Tapping the signature opens the same profile editor.
        onEditProfileClick();
    }

    public void onSettingClick() {
        // Settings opens without a login check, unlike the other entries.
        MobclickAgent.onEvent(
                getActivity().getApplicationContext(),
                AnalyticsEvents.userCenterSetting);
        Intent intent = new Intent(getActivity(), UserSettingActivity.class);
        startActivityForResult(intent, requestSettings);
        getActivity().overridePendingTransition(
                R.anim.slide_in_with_alpha, android.R.anim.fade_out);
    }

    //登录
    public void onLoginClick() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivityForResult(intent, requestLogin);
        getActivity().overridePendingTransition(
                R.anim.slide_in_with_alpha, android.R.anim.fade_out);
    }
    
    //登录检查
    private boolean requireLogin() {
        // Returns false after starting login under requestLogin, so callers skip their action.
        if (!isLoggedIn()) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivityForResult(intent, requestLogin);
            getActivity().overridePendingTransition(
                    R.anim.slide_in_with_alpha, android.R.anim.fade_out);
            return false;
        }
        return true;
    }

    final boolean isLoggedIn() {
        // Logged in means a non-empty ticket is stored; the server isn't consulted.
        String ticket = UserPrefs.getTicket(getActivity());
        return !StringUtils.isEmpty(ticket);
    }
    
    //异步传输
    @Override
    public void handleMessage(Message msg) {
        // Any exception while casting, parsing or drawing lands in the catch, which shows the
        // response-error toast, marks loadingFailed and stops the spinner.
        try {
            super.handleMessage(msg);
            // msg.obj is a RequestHolder whose requestType is the code passed to ApiService.
            RequestHolder holder = (RequestHolder) msg.obj;
            int requestType = holder.requestType;
            Gson gson = new Gson();
            switch (requestType) {
                case requestRefreshUser: {
                    // Status 0 saves the new profile, keeping the stored username and login type;
                    // any other status still redraws from the old stored values.
                    ResponseUser response = gson.fromJson(holder.response, ResponseUser.class);
                    if (response.getStatus() == 0) {
                        UserPrefs.saveUser(getActivity(), response,
                                UserPrefs.getUsername(getActivity()), UserPrefs.getLoginType(getActivity()));
                    }
                    updateView();
                }
                break;
                case requestAvatar: {
                    // holder.extra carries a local image path, which is saved to UserPrefs,
                    // decoded and shown directly; child clicks are then turned back on.
                    String path = holder.extra;
                    UserPrefs.setPicPath(getActivity(), path);
                    Bitmap bm = BitmapFactory.decodeFile(path);
                    avatar.setImageBitmap(bm);
                    enableChildClick();
                }
                break;
                default:
                    break;
            }
            // Reached for every request type, matched or not, so loadState becomes loadingSuccess
            // and the spinner stops.
            loadState = LoadState.loadingSuccess;
            refreshLayout.setRefreshing(false);
        } catch (Exception ex) {
            ToastUtils.showToast(getActivity(), R.string.network_response_error);
            loadState = LoadState.loadingFailed;
            refreshLayout.setRefreshing(false);
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // showLoggedIn comes first because updateView's logged-in branch doesn't change
        // visibility; with no ticket, updateView switches back to the login prompt.
        showLoggedIn();
        updateView();
    }

    @Override
    public void onRequestFailed(Message msg) {
        // After the base toast, redraws from stored values so the screen still shows the last
        // known profile, re-enables child clicks and stops the spinner.
        super.onRequestFailed(msg);
        updateView();
        enableChildClick();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRequestError(Message msg) {
        // Same as the failure path but without a redraw.
        super.onRequestError(msg);
        enableChildClick();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The avatar editor's return redraws whatever the result code; every other request redraws
        // only on RESULT_OK.
        if (requestCode == requestEditHead) {
            showLoggedIn();
            updateView();
        } else {
            if (resultCode == getActivity().RESULT_OK) {
                if (requestCode == requestSettings) {
                    // Settings resets the avatar to the default first; if the ticket is gone,
                    // updateView then shows the login prompt with that default picture, otherwise
                    // Glide replaces it.
                    avatar.setImageResource(R.drawable.default_avatar);
                }
                showLoggedIn();
                updateView();
            }
        }
    }

    private void enableChildClick() {
        // Called after avatar and error replies to let childClickLayout's children take taps
        // again.
        childClickLayout.setChildClickable(true);
    }
}
