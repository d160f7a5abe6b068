/*
 * Feeds a RecyclerView that shows one answer and its comments. Position 0 is a header bound from
 * the Answer, and each later position shows comments.get(position - 1). onCreateViewHolder
 * inflates the header or comment layout according to getItemViewType, and onBindViewHolder fills
 * it, keeping the bound holder and comment in fields that each bind overwrites. Binding the header
 * and opening a profile both cast the context to AnswerDetailActivity, so the adapter must be
 * created with that activity. Reply comments get a clickable span over the replied user's name,
 * and each such text is also put in replyCache.
 */
package com.brataren.client.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.brataren.bean.Answer;
import com.brataren.bean.Comment;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.client.activity.AnswerDetailActivity;
import com.brataren.client.activity.user.OtherUserActivity;
import com.brataren.util.StringUtils;
import com.brataren.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class AnswerDetailAdapter extends RecyclerView.Adapter {

    float startX;
    float startY;
    public Answer answer;
    /**
     * Zero gives the header's supportText a gray outline icon, and any other value gives it the
     * theme color and a filled icon. nextAnswerId does the same for opposeText.
     */
    public int previousAnswerId;
    public int nextAnswerId;
    public int source;
    /**
     * Zero binds the answer details. Any other value shows the audit layout and hides the detail,
     * operate and empty-comment layouts and the activity's more button.
     */
    public int viewMode;

    private CommentViewHolder2 commentHolder;
    private ProductHeaderHolder headerHolder;
    private Comment currentComment;
    private LayoutInflater inflater;

    /**
     * Handed, together with the row position, to every comment's ExpandableTextView, so this one
     * array serves all comment rows.
     */
    private final SparseBooleanArray expandedStates;
    /**
     * Keys have the form position + "reply", so the reply at position 3 is stored under "3reply".
     * Binding that row again replaces the entry.
     */
    private HashMap<String, Object> replyCache = new HashMap<>();
    ArrayList<Comment> comments = new ArrayList<>();

    DetailActionListener listener;
    Context context;

    /**
     * The comments list is held by reference, not copied, so later changes to it appear after the
     * next notify call. The inflater is built from the application context.
     */
    public AnswerDetailAdapter(Context context, Answer answer,
                               ArrayList<Comment> comments, int previousAnswerId, int nextAnswerId, int source, int viewMode) {
        this.context = context;
        this.answer = answer;
        this.comments = comments;
        this.previousAnswerId = previousAnswerId;
        this.nextAnswerId = nextAnswerId;
        this.source = source;
        this.viewMode = viewMode;
        inflater = LayoutInflater.from(context.getApplicationContext());
        expandedStates = new SparseBooleanArray();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder res;
        // Type 0 comes only from position 0 in getItemViewType, so every other position gets the
        // comment layout.
        if (viewType == 0) {
            View itemView = inflater.inflate(R.layout.activity_answer_detail_header, parent, false);
            res = new ProductHeaderHolder(this, itemView);
        } else {
            View itemView = inflater.inflate(R.layout.activity_blueprint_detail_item,
                    parent, false);
            res = new CommentViewHolder2(this, itemView);
        }
        return res;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Drawable supportImg, opposeImg;
        // A fresh empty string on every bind means the reply branch below always rebuilds the span
        // rather than reading replyCache.
        SpannableString str = new SpannableString("");
        if (position == 0) {
            headerHolder = (ProductHeaderHolder) holder;

            //判断是否为我的解答 设置管理按钮显示状态
            if (viewMode == 0) {
                headerHolder.auditLayout.setVisibility(View.GONE);
                headerHolder.detailLayout.setVisibility(View.VISIBLE);

                // The default avatar shows while loading and if loading fails, and dontAnimate
                // turns off Glide's fade-in.
                Glide.with(context).load(answer.getUser().getHeadPicture()).error(R.drawable.person_avatar).placeholder(R.drawable.person_avatar).dontAnimate().into(headerHolder.avatar);
                headerHolder.nickname.setText(answer.getUser().getNickName());
                headerHolder.describe.setText(answer.getDescribe());
                ((AnswerDetailActivity) context).describe = answer.getDescribe();
                // getCreateTime is treated as epoch milliseconds and shown as year-month-day in
                // the device's default time zone.
                String time = new SimpleDateFormat("yyyy-MM-dd").format(new Date(answer.getCreateTime()));
                headerHolder.createTime.setText("创建于" + time);

                // A null list is treated the same as an empty one here.
                if (comments == null || comments.size() == 0) {
                    headerHolder.emptyCommentLayout.setVisibility(View.VISIBLE);
                } else {
                    headerHolder.emptyCommentLayout.setVisibility(View.GONE);
                }

                // The activity's more button appears only when the answer's author id equals the
                // signed-in user id from UserPrefs.
                if(answer.getUser().getUserId() == UserPrefs.getUserId(context)){
                    ((AnswerDetailActivity) context).moreButton.setVisibility(View.VISIBLE);
                } else {
                    ((AnswerDetailActivity) context).moreButton.setVisibility(View.GONE);
                }

            } else {
                ((AnswerDetailActivity) context).moreButton.setVisibility(View.GONE);
                headerHolder.auditLayout.setVisibility(View.VISIBLE);
                headerHolder.detailLayout.setVisibility(View.GONE);
                headerHolder.operateLayout.setVisibility(View.GONE);
                headerHolder.emptyCommentLayout.setVisibility(View.GONE);
            }



            if (previousAnswerId == 0) {
                headerHolder.supportText.setTextColor(this.context.getResources().getColor(R.color.default_text_color_gray));
                supportImg = this.context.getResources().getDrawable(R.drawable.grid_item_praise_outline);
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set
                // to its minimum size first; without them the icon has no size. The support icon
                // sits left of its text.
                supportImg.setBounds(0, 0, supportImg.getMinimumWidth(), supportImg.getMinimumHeight());
                headerHolder.supportText.setCompoundDrawables(supportImg, null, null, null);
            } else {
                headerHolder.supportText.setTextColor(this.context.getResources().getColor(R.color.theme_color));
                supportImg = this.context.getResources().getDrawable(R.drawable.grid_item_praise);
                supportImg.setBounds(0, 0, supportImg.getMinimumWidth(), supportImg.getMinimumHeight());
                headerHolder.supportText.setCompoundDrawables(supportImg, null, null, null);
            }

            // Same scheme as the support text, but the icon is placed to the right of opposeText.
            if (nextAnswerId == 0) {
                headerHolder.opposeText.setTextColor(this.context.getResources().getColor(R.color.default_text_color_gray));
                opposeImg = this.context.getResources().getDrawable(R.drawable.grid_item_step_outline);
                opposeImg.setBounds(0, 0, opposeImg.getMinimumWidth(), opposeImg.getMinimumHeight());
                headerHolder.opposeText.setCompoundDrawables(null, null, opposeImg, null);
            } else {
                headerHolder.opposeText.setTextColor(this.context.getResources().getColor(R.color.theme_color));
                opposeImg = this.context.getResources().getDrawable(R.drawable.grid_item_step);
                opposeImg.setBounds(0, 0, opposeImg.getMinimumWidth(), opposeImg.getMinimumHeight());
                headerHolder.opposeText.setCompoundDrawables(null, null, opposeImg, null);
            }

        } else {
            commentHolder = (CommentViewHolder2) holder;
            // Position 0 is the header, so position n maps to comment index n - 1, and position 1
            // shows the first comment.
            currentComment = comments.get(position - 1);
            // With no head picture the default avatar is set directly, instead of leaving a
            // recycled row with its old image.
            if (StringUtils.isNotEmpty(currentComment.getComment().getHeadPicture())) {
                Glide.with(context).load(currentComment.getComment().getHeadPicture()).
                        error(R.drawable.person_avatar).into(commentHolder.avatar);
            } else {
                commentHolder.avatar.setImageResource(R.drawable.person_avatar);
            }
            commentHolder.nickname.setText(currentComment.getComment().getNickName());
            commentHolder.createTime.setText(currentComment.getComment().getCreateTime());

            //设置回复内容
            if (currentComment.getParentComment().getContent() != null) {
                if (TextUtils.isEmpty(str)) {
                    str = new SpannableString("回复@" + currentComment.getParentComment().getNickName()
                            + ":" + currentComment.getComment().getContent());
                    int userId = currentComment.getParentComment().getUserId();
                    String role = currentComment.getParentComment().getRole();
                    // The span starts at the @ and ends just before the colon. For nickname "Tom"
                    // the text is 回复@Tom:…, so start 2 and exclusive end 6 cover "@Tom".
                    str.setSpan(new UserLinkSpan(this,userId, role), 2,
                            currentComment.getParentComment().getNickName().length() + 2 + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    replyCache.put(position + "reply", str);
                }
                commentHolder.contentView.setText(str, expandedStates, position);
            } else {
                commentHolder.contentView.setText(currentComment.getComment().getContent(), expandedStates, position);
            }

            // Counts of zero or less hide the label, and larger counts are formatted by
            // AppUtils.formatCount.
            if (currentComment.getComment().getSupportTotal() > 0) {
                commentHolder.supportCount.setText(AppUtils.formatCount(currentComment.getComment().getSupportTotal()));
                commentHolder.supportCount.setVisibility(View.VISIBLE);
            } else {
                commentHolder.supportCount.setVisibility(View.GONE);
            }
            // Only an isSupport value of exactly 1 shows the blue icon; any other value shows the
            // default one.
            if (currentComment.getComment().getIsSupport() == 1) {
                commentHolder.supportIcon.setImageResource(R.drawable.grid_item_praise_blue);
            } else {
                commentHolder.supportIcon.setImageResource(R.mipmap.icon_support);
            }
        }

    }

    @Override
    public int getItemCount() {
        // One header row plus one row per comment, so an empty list still shows the header. The
        // comments list must not be null here.
        return comments.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return (position == 0) ? 0 : 1;
    }

    /**
     * The single header is the offset between adapter positions and comment indexes.
     */
    public int getHeaderCount() {
        return 1;
    }

    public void setOnItemClickListener(DetailActionListener listener) {
        this.listener = listener;
    }

    /**
     * 打开用户信息
     */
    public void openUserProfile(int userId) {
        // Starts OtherUserActivity with the user id under "id" and style 3. It then replaces the
        // transition with a slide in from the right while this screen fades out.
        Intent intent = new Intent(context, OtherUserActivity.class);
        intent.putExtra("id", userId);
        intent.putExtra("style", 3);
        context.startActivity(intent);
        ((AnswerDetailActivity) context).overridePendingTransition(R.anim.slide_in_from_right, android.R.anim.fade_out);
    }
}
