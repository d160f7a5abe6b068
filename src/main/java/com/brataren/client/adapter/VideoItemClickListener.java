/*
 * Forwards a tap on a related-video row of MixedContentAdapter to actionListener.onVideoClick with
 * the video's source id and play count.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.VideoSearchResult;
import com.brataren.client.HomeItem;

class VideoItemClickListener implements View.OnClickListener{
    final VideoViewHolder holder;
    final MixedContentAdapter outer;
    VideoItemClickListener(VideoViewHolder holder, MixedContentAdapter outer) {
        this.holder = holder;
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        // getLayoutPosition() is a direct index into items. The item there must carry a VideoSearchResult.
        int position = holder.getLayoutPosition();
        HomeItem homeItem = holder.outer.items.get(position);
        VideoSearchResult videoSearchResult = homeItem.getVideoSearchResult();
        // actionListener must already be set through setActionListener.
        holder.outer.actionListener.onVideoClick(videoSearchResult.getSourceId(), videoSearchResult.getPv());
    }
}
