/*
 * Opens the full-screen gallery when the image of a picture row is tapped. It turns the row's
 * position into an index in the adapter's picture list, then starts the gallery activity with that
 * list and index and a zoom-in transition.
 */
package com.brataren.client.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brataren.client.DetailItem;
import com.brataren.client.R;
import com.brataren.client.activity.product.ProductGalleryActivity;

import java.io.Serializable;

class ImageGalleryClickListener implements View.OnClickListener {
    final ImageViewHolder2 holder;
    final ProductDetailAdapter2 adapter;

    ImageGalleryClickListener(ImageViewHolder2 holder, ProductDetailAdapter2 adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Only items of type 1 open the gallery, and taps on any other item type are ignored.
        if(this.holder.adapter.items.get(this. holder.getLayoutPosition()).getType() != 1) {
            return;
        }
        int i = this. holder.adapter.indexOfPicture(this. holder.getLayoutPosition());
        // The adapter's context starts the activity and is then cast to Activity for the
        // transition, so it must be an Activity.
        Intent intent = new Intent(this. holder.adapter.context, ProductGalleryActivity.class);
        intent.putExtra("show", true);
        intent.putExtra("list", (Serializable)this. holder.adapter.pictures);
        intent.putExtra("position", i);
        this. holder.adapter.context.startActivity(intent);
        ((Activity)this. holder.adapter.context).overridePendingTransition(R.anim.gallery_zoom_in, R.anim.hold_still);
    }
}
