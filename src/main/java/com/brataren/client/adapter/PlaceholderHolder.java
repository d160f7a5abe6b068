/*
 * Holder for RecommendAdapter's type 5 placeholder rows. It keeps no views, and binding it changes
 * nothing.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PlaceholderHolder extends RecyclerView.ViewHolder {

    final RecommendAdapter adapter;

    public PlaceholderHolder(RecommendAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }

}
