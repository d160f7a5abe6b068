/*
 * Holds one picture row, an image with a caption, and wires its listeners at creation. Touch
 * trackers record where the finger went down, a long press opens a copy/report menu on the caption
 * or a save/report menu on the image, and a tap on the image opens the gallery.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brataren.client.R;

public class ImageViewHolder2 extends RecyclerView.ViewHolder {
    final ProductDetailAdapter2 adapter;
    ImageView imageView;
    TextView captionView;

    public ImageViewHolder2(ProductDetailAdapter2 adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.getLayoutPosition();
        this.imageView = (ImageView)view.findViewById(R.id.image);
        this.captionView = (TextView)view.findViewById(R.id.image_caption);
        // Each view gets its own touch tracker, and both write to the adapter's shared lastX and
        // lastY.
        this.captionView.setOnTouchListener(new TouchPositionTracker(this, adapter));
        this.imageView.setOnTouchListener(new TouchPositionTracker2(this, adapter));
        this.captionView.setOnLongClickListener(new ImageLongClickListener(this, adapter));
        this.imageView.setOnLongClickListener(new ImageLongClickMenuListener(this, adapter));
        this.imageView.setOnClickListener(new ImageGalleryClickListener(this, adapter));
    }
}
