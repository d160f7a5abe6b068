/*
 * Shows either topics or topic products in one row layout, chosen by showTopics at construction.
 * In topics mode, a topic without products shows only its header panel. Otherwise it shows the
 * first product's description and like and comment counts. In products mode every row shows the
 * product panel. TopicViewHolder's listeners read the same lists by layout position and call
 * openAnswerList or report onItemChanged.
 */
package com.brataren.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brataren.bean.Topic;
import com.brataren.bean.TopicProduct;
import com.brataren.client.R;
import com.brataren.client.activity.AnswerListActivity;
import com.brataren.client.listener.ItemSelectListener;
import com.brataren.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicListAdapter extends RecyclerView.Adapter {
    List<Topic> topics = new ArrayList<>();
    List<TopicProduct> topicProducts = new ArrayList<>();
    /**
     * Selects which list getItemCount, binding and all four row click listeners read.
     */
    boolean showTopics;
    ItemSelectListener listener;
    private LayoutInflater inflater;
    private Context context;
    private TopicViewHolder holder;


    public TopicListAdapter(Context context, List<Topic> topics, List<TopicProduct> topicProducts, boolean show, ItemSelectListener listener) {
        this.context = context;
        this.topics = topics;
        showTopics = show;
        this.topicProducts = topicProducts;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one view type, so every row uses this layout and the panels are switched at
        // bind time.
        View itemView = inflater.inflate(R.layout.item_topicoffine, parent, false);
        return new TopicViewHolder(this, itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        holder = (TopicViewHolder) viewHolder;
        if (showTopics) {
            Topic topic = topics.get(position);
            holder.title.setText(topic.getTitle());
            // A null or empty product list shows the header panel instead of the product panel.
            if (topic.getProductList() == null || topic.getProductList().size() == 0) {
                holder.productContainer.setVisibility(View.GONE);
                holder.topicContainer.setVisibility(View.VISIBLE);
            } else {
                holder.productContainer.setVisibility(View.VISIBLE);
                holder.topicContainer.setVisibility(View.GONE);
                // Only the first product of the topic is shown.
                holder.description.setText(topic.getProductList().get(0).getDescribe());
                holder.likeCount.setText(AppUtils.formatCount(topic.getProductList().get(0).getLikeCount()));
                holder.commentCount.setText(AppUtils.formatCount(topic.getProductList().get(0).getCommentCount()));

            }

        } else {
            TopicProduct product = topicProducts.get(position);
            holder.productContainer.setVisibility(View.VISIBLE);
            holder.topicContainer.setVisibility(View.GONE);
            holder.title.setText(product.getTopicTitle());
            holder.description.setText(product.getDescribe());
            holder.likeCount.setText(AppUtils.formatCount(product.getLikeCount()));
            holder.commentCount.setText(AppUtils.formatCount(product.getCommentCount()));

        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the list that showTopics selects.
        int count = showTopics ? topics.size() : topicProducts.size();
        return count;
    }

    /**
     * Starts AnswerListActivity with the id under the extra key "topicid". context must be an
     * Activity, or the cast for the transition fails after the activity was started.
     */
    public void openAnswerList(int topicId) {
        Intent intent = new Intent(context, AnswerListActivity.class);
        intent.putExtra("topicid", topicId);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_push_down_in, android.R.anim.fade_out);
    }


}
