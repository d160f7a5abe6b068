/*
 * Holds the container, rounded logo, brand logo and name views of one recommended brand cell in
 * RecommendAdapter. The adapter resizes the logo and sets the container padding on each bind. The
 * click listener set here once looks up the brand by layout position when tapped.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brataren.client.R;
import com.brataren.widget.RoundedImageView;

public class RecommendBrandHolder extends RecyclerView.ViewHolder {

    final RecommendAdapter adapter;
    RelativeLayout container;
    RoundedImageView logoView;
    ImageView brandLogoView;
    TextView nameView;

    public RecommendBrandHolder(RecommendAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        container = ((RelativeLayout) itemView.findViewById(R.id.brand_container));
        logoView = ((RoundedImageView) itemView.findViewById(R.id.logo));
        brandLogoView = ((ImageView) itemView.findViewById(R.id.brand_logo));
        nameView = ((TextView) itemView.findViewById(R.id.name));

        container.setOnClickListener(new RecommendBrandClickListener(this, adapter));

    }

}
