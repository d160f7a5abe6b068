/*
 * Wraps the header row at position 0 of TopicProductAdapter2 and keeps a reference to that
 * adapter.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class HeaderViewHolder2 extends RecyclerView.ViewHolder {

    final TopicProductAdapter2 adapter;

    public HeaderViewHolder2(TopicProductAdapter2 adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
