/*
 * Drives a RecyclerView laid out as a topic header at position 0, the topic's products at
 * positions 1 to n, and one trailing row at n+1 that shows an empty-state view only when there are
 * no products. getItemViewType maps positions to types 0, 1 and 2, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder fills it by position. The product holders' click listeners
 * read this adapter's products, topic and actionListener and call openUserProfile, so these
 * members are shared package-wide. Product index is always the adapter position minus one.
 */
package com.brataren.client.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.brataren.bean.Topic;
import com.brataren.bean.TopicProduct;
import com.brataren.bean.User;
import com.brataren.client.R;
import com.brataren.client.activity.AnswerListActivity;
import com.brataren.client.activity.user.OtherUserActivity;
import com.brataren.client.listener.ItemSelectListener;
import com.brataren.util.AppUtils;
import com.brataren.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailAdapter extends RecyclerView.Adapter {

    /**
     * Supplies the header contents and the title that description and action-bar clicks send to
     * actionListener.
     */
    Topic topic;
    /**
     * The constructor replaces this initial list, and it may become null; every count and type
     * check treats null the same as empty.
     */
    List<TopicProduct> products = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * setViewCount only stores a new value; the header shows it the next time position 0 is bound.
     */
    private int viewCount;
    /**
     * These three hold the holder most recently bound of each kind and are overwritten on every
     * bind.
     */
    private HeaderViewHolder3 headerHolder;
    private ProductViewHolder6 productHolder;
    private EmptyViewHolder emptyHolder;
    /**
     * Called by the description and action-bar listeners through onItemChanged.
     */
    ItemSelectListener actionListener;
    private User user;

    public TopicDetailAdapter(Context context, Topic topic, User user, List<TopicProduct> products, int viewCount, ItemSelectListener actionListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.topic = topic;
        this.user = user;
        this.products = products;
        this.viewCount = viewCount;
        this.actionListener = actionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Type 0 is the header, 2 the trailing empty row, and anything else, in practice 1, a
        // product row.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_topic_header, parent, false);
            vh = new HeaderViewHolder3(this, view);
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.item_topic_empty, parent, false);
            vh = new EmptyViewHolder(this, view);
        } else {
            View view = inflater.inflate(R.layout.item_topic_product, parent, false);
            vh = new ProductViewHolder6(this, view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch casts the holder by position, so this must match the types from getItemViewType(int).
        // Otherwise the cast throws ClassCastException.
        if (position == 0) {
            headerHolder = (HeaderViewHolder3) holder;
            headerHolder.titleView.setText(topic.getTitle());
            if (StringUtils.isNotEmpty(topic.getDescribe())) {
                headerHolder.describeView.setVisibility(View.VISIBLE);
                headerHolder.describeView.setText(topic.getDescribe());
            } else {
                headerHolder.describeView.setVisibility(View.GONE);
            }
            headerHolder.nicknameView.setText(topic.getNickName());
            Glide.with(context).load(topic.getHeader_picture()).error(R.mipmap.defaultimage).placeholder(R.mipmap.defaultimage).dontAnimate().into(headerHolder.avatarView);
            headerHolder.viewCountView.setText(AppUtils.formatCount(viewCount));
            headerHolder.createTimeView.setText(AppUtils.formatYearMonthDay(topic.getCreateTime()));
        } else if (products != null && position > 0 && position < products.size() + 1) {
            productHolder = (ProductViewHolder6) holder;
            TopicProduct product = products.get(position - 1);
            // The null-user branch clears the nickname and loads the default image, so a recycled
            // holder does not keep showing the previous author.
            if (product.getUser() != null) {
                productHolder.nicknameView.setText(product.getUser().getNickName());
                Glide.with(context).load(product.getUser().getHeadPicture()).error(R.mipmap.defaultimage).placeholder(R.mipmap.defaultimage).dontAnimate().into(productHolder.avatarView);
            } else {
                productHolder.nicknameView.setText("");
                Glide.with(context).load(R.mipmap.defaultimage).dontAnimate().into(productHolder.avatarView);
            }
            productHolder.describeView.setText(product.getDescribe());
            // A zero count shows a fixed text label instead of a number; the comment count below
            // works the same way.
            if (product.getLikeCount() != 0) {
                productHolder.likeCountView.setText(AppUtils.formatCount(product.getLikeCount()));
            } else {
                productHolder.likeCountView.setText("点赞");
            }
            if (product.getCommentCount() != 0) {
                productHolder.commentCountView.setText(AppUtils.formatCount(product.getCommentCount()));
            } else {
                productHolder.commentCountView.setText("评论");
            }
            productHolder.timeView.setText(AppUtils.formatYearMonthDay(product.getCreateTime()));
        }else{
            emptyHolder = (EmptyViewHolder) holder;
            // The trailing row is bound even when products exist; it is then hidden rather than
            // removed.
            if (products == null || products.size() == 0) {
                emptyHolder.emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyHolder.emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Header plus trailing row are always present: null or no products gives 2 rows, and three
        // products give 5.
        return (products == null || products.size() == 0) ? 2 : products.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // With no products, position 1 is the trailing row, so no product type is ever produced.
        if (products == null || products.size() == 0) {
            type = position == 0 ? 0 : 2;
            return type;
        }
        if (position == 0) {
            type = 0;
        } else if (position == products.size() + 1) {
            type = 2;
        } else {
            type = 1;
        }
        return type;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * The avatar and nickname listeners call this with the product author's id. It passes style 3,
     * and context must be an AnswerListActivity for the transition cast after startActivity.
     */
    public void openUserProfile(int userId) {
        Intent intent = new Intent(context, OtherUserActivity.class);
        intent.putExtra("id", userId);
        intent.putExtra("style", 3);
        context.startActivity(intent);
        ((AnswerListActivity) context).overridePendingTransition(R.anim.in_right_left, android.R.anim.fade_out);
    }
}
