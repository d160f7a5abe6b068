/*
 * Handles taps on the header's like button and mirrors HeaderDislikeClickListener. With a network
 * and sortByHot false, it sets the flag, reports action 1 with true to the listener, and gives the
 * like button btn_to_like and the dislike button btn_to_unlike. A tap while already hot does
 * nothing, and offline it only shows a toast.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.client.R;
import com.brataren.util.NetworkUtil;
import com.brataren.util.ToastUtils;

class HeaderLikeClickListener implements View.OnClickListener {
    final TopicHeaderHolder holder;
    final TopicAdapter owner;

    HeaderLikeClickListener(TopicHeaderHolder topicHeaderHolder, TopicAdapter topicAdapter) {
        this.holder = topicHeaderHolder;
        this.owner = topicAdapter;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtil.isNetworkAvailable(holder.owner.context)) {
            if (!holder.owner.sortByHot) {
                holder.owner.sortByHot = true;
                holder.owner.listener.onSortOrderChanged(1,holder.owner.sortByHot);
                // sortByHot is now true, so this branch matches onBindViewHolder's hot pairing.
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
