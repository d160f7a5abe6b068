/*
 * Moves the answer pager forward one page when the next-answer control is tapped. It writes
 * nextAnswerId into the adapter's source and into the AnswerDetailActivity's topicId, and sets
 * direction to 1. It then advances answerPager and hands the id to pagerAdapter. The context must
 * be an AnswerDetailActivity.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.client.R;
import com.brataren.client.activity.AnswerDetailActivity;
import com.brataren.util.NetworkUtil;
import com.brataren.util.ToastUtils;

class NextAnswerClickListener implements View.OnClickListener {
    final ProductHeaderHolder holder;

    final AnswerDetailAdapter outer;

    NextAnswerClickListener(ProductHeaderHolder holder, AnswerDetailAdapter outer) {
        this.holder = holder;
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        // A nextAnswerId of 0 disables the tap. Otherwise its value becomes both source and the
        // activity's topicId.
        if(holder.adapter.nextAnswerId != 0) {
            // Without a network only a toast is shown and no state changes.
            if (NetworkUtil.isNetworkAvailable(holder.adapter.context)) {
                holder.adapter.source = holder.adapter.nextAnswerId;
                ((AnswerDetailActivity) holder.adapter.context).direction = 1;
                ((AnswerDetailActivity) holder.adapter.context).topicId = holder.adapter.nextAnswerId;
                int currentItem = ((AnswerDetailActivity) holder.adapter.context).answerPager.getCurrentItem();
                // The page moves only while the current index is below Short.MAX_VALUE. Source,
                // direction and topicId are already written even when it does not move.
                if (currentItem < Short.MAX_VALUE) {
                    ((AnswerDetailActivity) holder.adapter.context).answerPager.setCurrentItem(currentItem + 1);
                    ((AnswerDetailActivity) holder.adapter.context).pagerAdapter.setChannelId(holder.adapter.source);
                    ((AnswerDetailActivity) holder.adapter.context).pagerAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtils.showToast(holder.adapter.context, R.string.refresh_no_network);
            }
        }
    }
}
