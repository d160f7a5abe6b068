/*
 * Caches the picture, description, like icon, like count and like area of one topic row and
 * attaches three click listeners. The picture and description both report a blueprint click with
 * the product's sourceId. The like area reports a support click with only the position.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brataren.client.R;
import com.brataren.widget.RoundedImageView;

/**
 * Listeners are attached once per holder, not per bind. They therefore look up the product through
 * holder.getLayoutPosition() at click time instead of capturing a position.
 */
final class TopicProductViewHolder extends RecyclerView.ViewHolder {

	TextView likeText;
	TextView describeText;
	/**
	 * This is the view onBindViewHolder resizes to imageHeight and loads the first picture into.
	 */
	RoundedImageView pictureView;
	ImageView supportIcon;
	LinearLayout likeLayout;
    final TopicProductAdapter adapter;
    
    public TopicProductViewHolder(TopicProductAdapter infoadapter, View view) {
        super(view);
        adapter = infoadapter;
        pictureView = (RoundedImageView) view.findViewById(R.id.picture_view);
        describeText = (TextView) view.findViewById(R.id.topic_describe_text);
    	supportIcon= (ImageView) view.findViewById(R.id.support_icon);
    	likeText = (TextView) view.findViewById(R.id.like_text);
    	likeLayout = (LinearLayout) view.findViewById(R.id.like_layout);
    	// Each listener gets this holder, so it can read getLayoutPosition and holder.adapter when
    	// a click happens.
    	pictureView.setOnClickListener(new TopicProductItemClickListener(this, infoadapter));
    	describeText.setOnClickListener(new TopicProductTitleClickListener(this, infoadapter));
    	likeLayout.setOnClickListener(new TopicProductLikeClickListener(this, infoadapter));
    }
}
