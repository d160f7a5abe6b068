/*
 * Click handler for the header of an answer detail list: it opens the profile of the answer's
 * user, passing the user id to the answer adapter.
 */
package com.brataren.client.adapter;

import android.view.View;

class HeaderUserClickListener implements View.OnClickListener {
    final ProductHeaderHolder holder;
    final AnswerDetailAdapter adapter;

    HeaderUserClickListener(ProductHeaderHolder holder, AnswerDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        this.holder.adapter.openUserProfile((this.holder.adapter.answer.getUser()).getUserId());
    }
}
