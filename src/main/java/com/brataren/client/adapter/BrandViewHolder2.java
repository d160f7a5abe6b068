/*
 * Holds the views of a certificated-brand tile in CategoryAdapter4; the adapter sets the icon and
 * logo heights and the click listener each time it binds, so this holder only looks the views up.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brataren.client.R;

public class BrandViewHolder2 extends RecyclerView.ViewHolder {
    ImageView logoImage;
    RelativeLayout container;
    ImageView iconImage;
    final CategoryAdapter4 adapter;

    public BrandViewHolder2(CategoryAdapter4 adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.logoImage = (ImageView) itemView.findViewById(R.id.intro_product_img_id);
        this.iconImage = (ImageView) itemView.findViewById(R.id.icon_container);
        this.container = (RelativeLayout) itemView.findViewById(R.id.stretch_head_container);
    }
}
