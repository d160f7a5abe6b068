/*
 * Opens VideoDetailActivity for the tapped card of VideoListAdapter, passing the video's source id
 * as the "id" extra. Before starting, it records the opened id and the card's layout position in
 * openedVideoId and openedVideoPosition on NewHomePageActivity. The activity can read them once
 * the result returns.
 */
package com.brataren.client.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brataren.client.R;
import com.brataren.client.activity.NewHomePageActivity;
import com.brataren.client.activity.VideoDetailActivity;

class VideoDetailClickListener implements View.OnClickListener {

    final VideoCardViewHolder holder;
    final VideoListAdapter outer;

    VideoDetailClickListener(VideoCardViewHolder holder, VideoListAdapter outer) {
        this.holder = holder;
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        // getLayoutPosition() is read three times below, each time as a direct index into videos
        // with no offset.
        final Intent intent = new Intent(holder.outer.context, VideoDetailActivity.class);
        // The context must be a NewHomePageActivity. The source id and getLayoutPosition() are written into its
        // pageNumber and pageSize before launching. The result returns with request code 1002.
        intent.putExtra("id", holder.outer.videos.get(holder.getLayoutPosition()).getSourceId());
        ((NewHomePageActivity)holder.outer.context).openedVideoId = holder.outer.videos.get(holder.getLayoutPosition()).getSourceId();
        ((NewHomePageActivity)holder.outer.context).openedVideoPosition = holder.getLayoutPosition();
        ((NewHomePageActivity) holder.outer.context).startActivityForResult(intent, 1002);
        ((Activity) holder.outer.context).overridePendingTransition(R.anim.screen_slide_in_right, android.R.anim.fade_out);
    }
}
