/*
 * Plays the video of the picture at a fixed list position: a click starts the web video activity
 * with that picture's video URL, width and height, then slides it in from the right.
 */
package com.brataren.client.adapter;

import android.content.Intent;
import android.view.View;

import com.brataren.client.DetailItem;
import com.brataren.client.R;
import com.brataren.client.activity.ContentDetailActivity;
import com.brataren.client.activity.WebVideoActivity;

class VideoClickListener implements View.OnClickListener {
    final ProductDetailAdapter2 adapter;
    /**
     * This position is fixed when the listener is made, unlike the holder-based listeners, which
     * read the position at click time.
     */
    final int position;

    VideoClickListener(ProductDetailAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, WebVideoActivity.class);
        intent.putExtra("url", this.adapter.items.get(this.position).getPicture().getVideoUrl());
        int height = this.adapter.items.get(this.position).getPicture().getV_height();
        intent.putExtra("width", this.adapter.items.get(this.position).getPicture().getV_width());
        intent.putExtra("height", height);
        this.adapter.context.startActivity(intent);
        ((ContentDetailActivity)this.adapter.context).overridePendingTransition(R.anim.screen_slide_in_right, android.R.anim.fade_out);
    }
}
