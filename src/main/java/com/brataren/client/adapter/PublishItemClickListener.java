package com.brataren.client.adapter;

import android.view.View;

class PublishItemClickListener implements View.OnClickListener {
    final PublishViewHolder holder;
    final PublishAdapter adapter;

    PublishItemClickListener(PublishViewHolder holder, PublishAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Passes the holder's getLayoutPosition() value, read at click time, to onItemClick.
        int position = holder.getLayoutPosition();
        adapter.listener.onItemClick(position);
    }
}
