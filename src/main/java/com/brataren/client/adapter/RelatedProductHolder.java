/*
 * Holds the image, title and subtitle views of one RelatedProductAdapter row. The image height is
 * set once from adapter.imageHeight, which computeSizes fills in the adapter constructor before
 * any holder exists. One click listener per holder reads the position when tapped.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brataren.client.R;

public class RelatedProductHolder extends RecyclerView.ViewHolder {

    final RelatedProductAdapter adapter;
    ImageView imageView;
    TextView titleView;
    TextView subtitleView;

    public RelatedProductHolder(RelatedProductAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        imageView = (ImageView) itemView.findViewById(R.id.image);
        titleView = (TextView) itemView.findViewById(R.id.title);
        subtitleView = (TextView) itemView.findViewById(R.id.subtitle);

        imageView.getLayoutParams().height = adapter.imageHeight;

        itemView.setOnClickListener(new RelatedProductClickListener(this, adapter));
    }

}
