/*
 * Opens the gallery screen when a picture's image is tapped. It passes the adapter's whole picture
 * list, the tapped position and a "show" flag as extras, then applies a zoom-in transition. The
 * cast requires the list object to be Serializable, and its Picture elements must be serializable
 * too for the intent to be parcelled.
 */
package com.brataren.client.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brataren.client.R;
import com.brataren.client.activity.product.ProductGalleryActivity;

import java.io.Serializable;

class PictureClickListener2 implements View.OnClickListener {
    final PictureAdapter adapter;
    final int position;

    PictureClickListener2(PictureAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ProductGalleryActivity.class);
        intent.putExtra("show", true);
        intent.putExtra("list", (Serializable) adapter.pictures);
        intent.putExtra("position", position);
        // The context must be an Activity, because the transition override that follows casts it.
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).overridePendingTransition(R.anim.gallery_zoom_in, R.anim.hold_still);
    }
}
