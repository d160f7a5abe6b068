/*
 * Feeds a RecyclerView for one product. Position 0 is a header with the author, description, topic
 * and a paged picture gallery, and each later position shows comments.get(position - 1). The
 * gallery page is tracked in currentPage, counted from 1. onBindViewHolder restores that page and
 * updateCurrentPage reads it back from the pager, so a rebind can keep the page shown. Click
 * helper classes in the package reach back into this adapter's package-private fields (product,
 * topic, comments, listener, context) to open profiles or the topic, or to forward taps to the
 * DetailActionListener.
 */
package com.brataren.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.brataren.bean.Comment;
import com.brataren.bean.Picture;
import com.brataren.bean.Product;
import com.brataren.bean.Topic;
import com.brataren.client.R;
import com.brataren.client.activity.BlueprintListActivity;
import com.brataren.client.activity.user.OtherUserActivity;
import com.brataren.util.StringUtils;
import com.brataren.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductDetailAdapter extends RecyclerView.Adapter {

    /**
     * Gallery height in pixels, computed once in the constructor and applied to the pager on each
     * header bind.
     */
    private int imageHeight;
    Product product;
    Topic topic;
    /**
     * One-based page of the header's picture gallery, while the ViewPager itself counts from zero.
     */
    public int currentPage;

    /**
     * Set when the header is bound, and null before that.
     */
    public ProductHeaderViewHolder headerHolder;
    private CommentViewHolder commentHolder;
    private Comment currentComment;

    private LayoutInflater inflater;
    private final SparseBooleanArray expandedStates;
    DetailActionListener listener;
    private HashMap<String, Object> replyCache = new HashMap<>();
    ArrayList<Comment> comments = new ArrayList<Comment>();

    Context context;

    public ProductDetailAdapter(Context context, Product product,
                                ArrayList<Comment> comments, Topic topic, int currentPage) {
        this.context = context;
        this.product = product;
        this.comments = comments;
        this.topic = topic;
        this.currentPage = currentPage;
        inflater = LayoutInflater.from(context.getApplicationContext());
        expandedStates = new SparseBooleanArray();
        // 图片高度：屏幕宽度减去两侧边距后按 66:50 的比例计算
        imageHeight = AppUtils.getScreenWidth(context)
                - AppUtils.dpToPx(context, 15.0F) * 2;
        // For a 1080 px wide screen where 15 dp is 45 px: 1080 - 90 = 990, and 990 * 50 / 66 = 750
        // px. Integer division drops any fraction.
        imageHeight = (imageHeight * 50) / 66;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder res;
        if (viewType == 0) {
            View itemView = inflater.inflate(R.layout.activity_blueprint_detail_header, parent, false);
            res = new ProductHeaderViewHolder(this, itemView);
        } else {
            View itemView = inflater.inflate(R.layout.activity_blueprint_detail_item,
                    parent, false);
            res = new CommentViewHolder(this, itemView);
        }
        return res;
    }

    public void updateCurrentPage() {
        // The header must have been bound first, since headerHolder is read here. A pager on its
        // first item gives page 1. Call this before a rebind to keep the visible picture, because
        // binding restores currentPage.
        currentPage = headerHolder.picturePager.getCurrentItem() + 1;
    }

    public void setCurrentPage(int page) {
        currentPage = page;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SpannableString str = new SpannableString("");

        if (position == 0) {
            headerHolder = (ProductHeaderViewHolder) holder;

            Glide.with(context).load(product.getUser().getHeadPicture()).error(R.drawable.person_avatar).placeholder(R.drawable.person_avatar).dontAnimate().into(headerHolder.avatar);
            headerHolder.nickname.setText(product.getUser().getNickName());
            headerHolder.createTime.setText(AppUtils.formatPublishTime(product.getCreateTime()));
            // An empty description hides the view.
            if (StringUtils.isNotEmpty(product.getDescribe())) {
                headerHolder.describe.setText(product.getDescribe());
            } else {
                headerHolder.describe.setVisibility(View.GONE);
            }
            headerHolder.topicName.setText(topic.getTitle());

            // A null or empty comment list shows the information layout in the header.
            if (comments == null || comments.size() == 0) {
                headerHolder.infoLayout.setVisibility(View.VISIBLE);
            } else {
                headerHolder.infoLayout.setVisibility(View.GONE);
            }

            ArrayList<Picture> pictures;
            pictures = product.getProductPictureList();
            headerHolder.picturePager.getLayoutParams().height = imageHeight;

            // Each header bind builds a new gallery adapter, which resets the pager, so the lines
            // below move it back to currentPage.
            PictureGalleryAdapter pictureGalleryAdapter = new PictureGalleryAdapter(context, pictures, product.getUser().getUserId());
            headerHolder.picturePager.setAdapter(pictureGalleryAdapter);

            headerHolder.pageIndicator.setViewPager(headerHolder.picturePager);
            headerHolder.pageIndicator.setCurrentPage(currentPage);
            // currentPage 1 selects pager item 0, while the indicator takes the one-based value
            // directly.
            headerHolder.picturePager.setCurrentItem(currentPage - 1);
        } else {
            commentHolder = (CommentViewHolder) holder;
            // Position n shows comment index n - 1 because the header takes position 0.
            currentComment = comments.get(position - 1);
            if (StringUtils.isNotEmpty(currentComment.getComment().getHeadPicture())) {
                Glide.with(context).load(currentComment.getComment().getHeadPicture()).error(R.drawable.person_avatar).into(commentHolder.avatar);
            } else {
                commentHolder.avatar.setImageResource(R.drawable.person_avatar);
            }
            commentHolder.nickname.setText(currentComment.getComment().getNickName());
            commentHolder.createTime.setText(currentComment.getComment().getCreateTime());
            if (currentComment.getParentComment().getContent() != null) {

                // str was just created empty, so this branch runs on every reply bind and replaces
                // the replyCache entry.
                if (TextUtils.isEmpty(str)) {
                    str = new SpannableString("回复@" + currentComment.getParentComment().getNickName()
                            + ":" + currentComment.getComment().getContent());
                    int userId = currentComment.getParentComment().getUserId();
                    String role = currentComment.getParentComment().getRole();
                    // The end index nickname.length() + 3 stops before the colon. For "Tom" the
                    // span covers indices 2 to 5, which is "@Tom".
                    str.setSpan(new ReplyClickSpan(this, userId, role), 2,
                            currentComment.getParentComment().getNickName().length() + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    replyCache.put(position + "reply", str);
                }
                commentHolder.contentView.setText(str, expandedStates, position);
            } else {
                commentHolder.contentView.setText(currentComment.getComment().getContent(), expandedStates, position);
            }

            if (currentComment.getComment().getSupportTotal() > 0) {
                commentHolder.supportCount.setText(AppUtils.formatCount(currentComment.getComment().getSupportTotal()));
                commentHolder.supportCount.setVisibility(View.VISIBLE);
            } else {
                commentHolder.supportCount.setVisibility(View.GONE);
            }
            // Only an isSupport value of exactly 1 shows the blue icon.
            if (currentComment.getComment().getIsSupport() == 1) {
                commentHolder.supportIcon.setImageResource(R.drawable.grid_item_praise_blue);
            } else {
                commentHolder.supportIcon.setImageResource(R.mipmap.icon_support);
            }
        }
    }

    @Override
    public int getItemCount() {
        // With no comment list the count is one header row if a product exists, and zero
        // otherwise.
        if (comments == null) {
            return ((product == null) ? 0 : 1);
        }
        // Otherwise there is one header row plus one row per comment.
        return comments.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return (position == 0) ? 0 : 1;
    }

    public int getHeaderCount() {
        return 1;
    }

    public void setOnItemClickListener(DetailActionListener listener) {
        this.listener = listener;
    }


    /**
     * 打开话题详情
     */
    public void openTopic(int topicId) {
        // Starts BlueprintListActivity with the topic id under "topicid". The context must be an
        // Activity for the transition override that follows.
        Intent intent = new Intent(context, BlueprintListActivity.class);
        intent.putExtra("topicid", topicId);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in_from_right, android.R.anim.fade_out);
    }

    /**
     * 打开用户信息
     */
    public void openUserProfile(int userId) {
        // Same launch as the answer adapter's, but with style 2; "id" carries the user id.
        Intent intent = new Intent(context, OtherUserActivity.class);
        intent.putExtra("id", userId);
        intent.putExtra("style", 2);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in_from_right, android.R.anim.fade_out);
    }

}
