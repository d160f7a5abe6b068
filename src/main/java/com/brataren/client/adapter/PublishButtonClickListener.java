package com.brataren.client.adapter;

import android.view.View;

class PublishButtonClickListener implements View.OnClickListener {
    final PublishViewHolder holder;
    final PublishAdapter adapter;

    PublishButtonClickListener(PublishViewHolder holder, PublishAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Same as the row click, but the getLayoutPosition() value goes to onMoreActionsClick.
        int position = holder.getLayoutPosition();
        adapter.listener.onMoreActionsClick(position);
    }
}
