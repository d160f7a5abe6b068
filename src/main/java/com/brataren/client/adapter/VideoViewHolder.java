/*
 * Holds one related-video row of MixedContentAdapter: title, play count, cover and a divider the
 * adapter hides on one position. Taps on the container go to VideoItemClickListener, which reads
 * the layout position at click time.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brataren.client.R;

public class VideoViewHolder extends RecyclerView.ViewHolder {

    RelativeLayout container;
    TextView title;
    TextView playCount;
    ImageView cover;
    View divider;

    final MixedContentAdapter outer;

    public VideoViewHolder(MixedContentAdapter adapter, View itemView) {
        super(itemView);
        this.outer = adapter;

        container = (RelativeLayout) itemView.findViewById(R.id.rl_recommen);
        title = (TextView) itemView.findViewById(R.id.tv_rec_title);
        playCount = (TextView) itemView.findViewById(R.id.play_count);
        cover = (ImageView) itemView.findViewById(R.id.iv_recommendation);
        divider = itemView.findViewById(R.id.divider);
        
        container.setOnClickListener(new VideoItemClickListener(this, adapter));

    }
}
