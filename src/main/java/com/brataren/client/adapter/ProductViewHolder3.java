/*
 * Holds a product row of BrandDetailAdapter and attaches a ProductClickListener2 to the whole row.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brataren.client.R;

public class ProductViewHolder3 extends RecyclerView.ViewHolder {
    TextView titleText;
    TextView categoryText;
    ImageView coverImage;
    RelativeLayout container;
    final BrandDetailAdapter adapter;

    public ProductViewHolder3(BrandDetailAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.container = (RelativeLayout) itemView.findViewById(R.id.card_content_container);
        this.coverImage = (ImageView) itemView.findViewById(R.id.variety_show_cover_id);
        this.titleText = (TextView) itemView.findViewById(R.id.mmia_title_id);
        this.categoryText = (TextView) itemView.findViewById(R.id.category_subtitle);
        // The cover height is copied from the adapter once, at creation, so itemImageHeight must
        // already be set; BrandDetailAdapter's constructor does this through initSizes.
        coverImage.getLayoutParams().height = adapter.itemImageHeight;
        this.itemView.setOnClickListener(new ProductClickListener2(this, this.adapter));
    }
}
