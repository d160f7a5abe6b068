/*
 * Opens ProductGalleryActivity for result when a page of PictureGalleryAdapter is tapped. It
 * passes the adapter's whole picture list, the tapped index, the topic id and a from value of 1,
 * then applies the scale-in transition.
 */
package com.brataren.client.adapter;

import android.content.Intent;
import android.view.View;

import com.brataren.client.R;
import com.brataren.client.activity.product.ProductGalleryActivity;

import java.io.Serializable;

class PictureClickListener implements View.OnClickListener{
    final PictureGalleryAdapter owner;
    final int position;
    PictureClickListener(PictureGalleryAdapter pictureGalleryAdapter, int i) {
        this.owner = pictureGalleryAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.activity, ProductGalleryActivity.class);
        intent.putExtra("show",true);
        // The cast succeeds only when the runtime list object implements Serializable.
        intent.putExtra("list",(Serializable)owner.pictures);
        intent.putExtra("position",position);
        intent.putExtra("from",1);
        intent.putExtra("id",owner.topicId);
        owner.activity.startActivityForResult(intent, 216);
        owner.activity.overridePendingTransition(R.anim.product_scale_in,R.anim.scale_out);
    }
}
