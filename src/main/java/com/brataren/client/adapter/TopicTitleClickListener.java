/*
 * Opens the answer list for a tapped product title. It reads the topicId of the product at layout
 * position minus 1 and hands it to the adapter's openAnswerList.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.TopicProduct;

class TopicTitleClickListener implements View.OnClickListener {

    final ProductViewHolder4 holder;
    final TopicProductAdapter2 adapter;

    TopicTitleClickListener(ProductViewHolder4 holder,TopicProductAdapter2 adapter){
        this.holder=holder;
        this.adapter=adapter;
    }

    @Override
    public void onClick(View v) {

        int topicId = holder.adapter.products.get(holder.getLayoutPosition()-1).getTopicId();
        holder.adapter.openAnswerList(topicId);
    }
}
