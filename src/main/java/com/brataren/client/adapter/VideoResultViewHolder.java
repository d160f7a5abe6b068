/*
 * Holds the image, title and play count of a video search result card; the image height comes from
 * the adapter's imageHeight, and a VideoResultClickListener goes on the content view that
 * onBindViewHolder tags with the result.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.brataren.client.R;

class VideoResultViewHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    TextView titleView;
    TextView playCountView;
    View itemView;

    final SearchResultAdapter adapter;

    public VideoResultViewHolder(SearchResultAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;
        imageView = (ImageView) view.findViewById(R.id.focus_video_img);
        titleView = (TextView) view.findViewById(R.id.title);
        playCountView = (TextView) view.findViewById(R.id.item_video_pv);
        // Shadows RecyclerView.ViewHolder.itemView with the inner content view, which carries both
        // the tag and the click listener.
        itemView = view.findViewById(R.id.content);
        imageView.getLayoutParams().height = adapter.imageHeight;
        itemView.setOnClickListener(new VideoResultClickListener(this, adapter));
    }
}
