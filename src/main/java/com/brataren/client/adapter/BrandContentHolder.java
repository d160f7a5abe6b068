/*
 * Holds the views of one brand content cell in RecommendAdapter, and the adapter sizes and fills
 * them on each bind. The click listener is attached once here and looks up its item by layout
 * position at tap time, so it stays correct when the holder is recycled for another row.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brataren.client.R;

public class BrandContentHolder extends RecyclerView.ViewHolder {

    final RecommendAdapter adapter;
    RelativeLayout container;
    ImageView logoView;
    ImageView badgeView;
    TextView nameView;

    public BrandContentHolder(RecommendAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        container = ((RelativeLayout) itemView.findViewById(R.id.container));
        logoView = ((ImageView) itemView.findViewById(R.id.logo));
        badgeView = ((ImageView) itemView.findViewById(R.id.badge));
        nameView = ((TextView) itemView.findViewById(R.id.name));

        container.setOnClickListener(new BrandContentClickListener(this, adapter));
    }

}
