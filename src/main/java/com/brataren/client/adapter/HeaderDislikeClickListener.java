/*
 * Handles taps on the header's dislike button, which moves the topic list off the hot order. With
 * a network it acts only when sortByHot is true: it clears the flag, reports action 0 to the
 * listener and repaints both buttons. Without a network it shows a toast and leaves the state
 * alone.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.client.R;
import com.brataren.util.NetworkUtil;
import com.brataren.util.ToastUtils;

class HeaderDislikeClickListener implements View.OnClickListener{
    final TopicHeaderHolder holder;
    final TopicAdapter owner;

    HeaderDislikeClickListener(TopicHeaderHolder topicHeaderHolder, TopicAdapter topicAdapter) {
        this.holder = topicHeaderHolder;
        this.owner = topicAdapter;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtil.isNetworkAvailable(holder.owner.context)) {
            if (holder.owner.sortByHot) {
                holder.owner.sortByHot = false;
                holder.owner.listener.onSortOrderChanged(0,holder.owner.sortByHot);
                // Because sortByHot was just set to false, this test takes the else branch, which
                // gives the button pairing onBindViewHolder uses for the non-hot order.
                if(holder.owner.sortByHot){
                    holder.likeButton.setBackgroundResource(R.drawable.btn_to_like);
                    holder.dislikeButton.setBackgroundResource(R.drawable.btn_to_unlike);
                }else{
                    holder.likeButton.setBackgroundResource(R.drawable.btn_to_unlike);
                    holder.dislikeButton.setBackgroundResource(R.drawable.btn_to_like);

                }
            }
        } else {
            ToastUtils.showToast(holder.owner.context, R.string.please_check_network);
        }
    }
}
