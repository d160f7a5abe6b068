package com.brataren.client.adapter;

import android.view.View;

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
        // An opposeStatus of 0 disables the tap. Otherwise its value becomes both source and the
        // activity's topicId.
        if(holder.detailView.opposeStatus != 0) {
            // When offline, only a toast is shown and no state changes.
            if (NetworkUtil.isNetworkAvailable(holder.detailView.context)) {
                // State is written before the page check. At the cap, source, direction and
                // topicId still change even though the page stays put.
                holder.detailView.source = holder.detailView.opposeStatus;
                ((AnswerDetailActivity) holder.detailView.context).direction = 1;
                ((AnswerDetailActivity) holder.detailView.context).topicId = holder.detailView.opposeStatus;
                // The context must be an AnswerDetailActivity, or these casts throw.
                int currentItem = ((AnswerDetailActivity) holder.detailView.context).answerPager.getCurrentItem();
                // Short.MAX_VALUE (32767) caps the page index. At or above it, the page does not
                // advance and the answer is not reselected.
                if (currentItem < Short.MAX_VALUE) {
                    ((AnswerDetailActivity) holder.detailView.context).answerPager.setCurrentItem(currentItem + 1);
                    ((AnswerDetailActivity) holder.detailView.context).pagerAdapter.selectAnswer(holder.detailView.source);
                    ((AnswerDetailActivity) holder.detailView.context).pagerAdapter.notifyDataChanged();
                }
            } else {
                ToastUtils.showToast(holder.detailView.context, 2131099923);
            }
        }
    }
}
