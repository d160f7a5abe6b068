/*
 * Holds the views of a category tile in CategoryAdapter4, which sets the logo height, text,
 * visibility and click listener on each bind.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brataren.client.R;
import com.brataren.widget.RoundedImageView;

public class CategoryViewHolder3 extends RecyclerView.ViewHolder {
    TextView nameText;
    RoundedImageView logoImage;
    ImageView iconImage;
    RelativeLayout container;
    TextView subtitleText;
    final CategoryAdapter4 adapter;

    public CategoryViewHolder3(CategoryAdapter4 adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.logoImage = (RoundedImageView) itemView.findViewById(R.id.intro_product_img_id);
        this.iconImage = (ImageView) itemView.findViewById(R.id.project_icon);
        this.nameText = (TextView) itemView.findViewById(R.id.project_name);
        this.container = (RelativeLayout) itemView.findViewById(R.id.stretch_head_container);
        this.subtitleText = (TextView) itemView.findViewById(R.id.category_subtitle);
        // The logo holds the default drawable from creation, so a tile shows it before Glide's
        // placeholder or loaded image is applied.
        this.logoImage.setImageResource(R.drawable.img_default);
    }
}
