/*
 * Holds the title view of a RecommendAdapter category row. Its click listener is attached once and
 * finds the category by layout position when tapped, while the adapter sets the text, color and
 * padding on each bind.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brataren.client.R;

public class CategoryTitleHolder extends RecyclerView.ViewHolder {

    final RecommendAdapter adapter;
    TextView titleView;

    public CategoryTitleHolder(RecommendAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        titleView = ((TextView) itemView.findViewById(R.id.tv_category_title));

        titleView.setOnClickListener(new CategoryTitleClickListener(this, adapter));

    }

}
