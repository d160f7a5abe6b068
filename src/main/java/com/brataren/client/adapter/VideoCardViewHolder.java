/*
 * Holds one card of VideoListAdapter: cover image, title, play count and the clickable container
 * that opens the video's detail screen.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brataren.client.R;

public class VideoCardViewHolder extends RecyclerView.ViewHolder {

    TextView title;

    TextView playCount;

    ImageView cover;

    RelativeLayout container;

    final VideoListAdapter outer;

    public VideoCardViewHolder(VideoListAdapter adapter, View itemView) {
        super(itemView);
        this.outer = adapter;

        cover = (ImageView) itemView.findViewById(R.id.focus_video_img);
        // The cover height is the adapter's itemHeight, computed in its constructor as 5/9 of the
        // screen width, so every cover keeps that ratio.
        cover.getLayoutParams().height = adapter.itemHeight;
        title = (TextView) itemView.findViewById(R.id.tv_video_des);
        playCount = (TextView) itemView.findViewById(R.id.play_count);
        container = (RelativeLayout) itemView.findViewById(R.id.content);

        // The listener reads getLayoutPosition() at click time, so a reused holder still opens the right video.
        container.setOnClickListener(new VideoDetailClickListener(this, adapter));
    }
}
