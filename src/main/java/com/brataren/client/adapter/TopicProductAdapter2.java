/*
 * Lists topic products under one header row at position 0, so product i sits at position i + 1.
 * Product rows are ProductViewHolder4 holders, and their click listeners read the shared products
 * list. Those listeners then call either clickCallback or openAnswerList, which starts the answer
 * list screen for a topic.
 */
package com.brataren.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brataren.bean.TopicProduct;
import com.brataren.client.R;
import com.brataren.client.activity.AnswerListActivity;
import com.brataren.client.listener.ItemSelectListener;
import com.brataren.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicProductAdapter2 extends RecyclerView.Adapter {
    List<TopicProduct> products = new ArrayList<>();
    ItemSelectListener clickCallback;
    private Context context;
    private HeaderViewHolder2 headerHolder;
    private LayoutInflater inflater;
    /**
     * Holds whichever product holder was bound most recently; each bind overwrites it.
     */
    private ProductViewHolder4 productHolder;

    public TopicProductAdapter2(Context context, List<TopicProduct> products, ItemSelectListener listener) {
        this.context = context;
        this.products = products;
        this.inflater = LayoutInflater.from(context);
        this.clickCallback = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            View header = inflater.inflate(R.layout.layout_item_header, parent, false);
            holder = new HeaderViewHolder2(this, header);
        } else {
            // Inflated against the parent without attaching it, so that RecyclerView adds the view
            // itself.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_item_brand_product, parent, false);
            holder = new ProductViewHolder4(this, view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (position == 0) {
            headerHolder = (HeaderViewHolder2) holder;
        } else {
            productHolder = (ProductViewHolder4) holder;
            // Set on every bind because a recycled row may still show the placeholder layout
            // instead of its content.
            productHolder.itemLayout.setVisibility(View.VISIBLE);
            productHolder.placeholderLayout.setVisibility(View.GONE);

            TopicProduct product = products.get(position - 1);
            productHolder.titleView.setText(product.getTopicTitle());
            productHolder.describeView.setText(product.getDescribe());
            productHolder.commentCountView.setText(AppUtils.formatCount(product.getCommentCount()));
            productHolder.likeCountView.setText(AppUtils.formatCount(product.getLikeCount()));
        }

    }

    @Override
    public int getItemCount() {
        // One extra row for the header.
        return products.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            // Type 0 marks the header and 1 a product row, matching the two branches in
            // onCreateViewHolder.
            return 0;
        } else {
            return 1;
        }
    }

    public void openAnswerList(int topicId) {

        Intent answerListIntent = new Intent(context, AnswerListActivity.class);
        // The topic id is passed as an extra under the key topicid.
        answerListIntent.putExtra("topicid", topicId);
        // The context must be an Activity because the transition call that follows casts it; the
        // new screen slides in from the right while this one fades out.
        context.startActivity(answerListIntent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
    }
}
