/*
 * Holds the product header views of MixedContentAdapter: title, description, expand icon and play
 * count. The adapter fills them on bind, and ToggleExpandListener changes the description and icon
 * of the holder bound most recently.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brataren.client.R;

public class ProductViewHolder5 extends RecyclerView.ViewHolder {

	TextView title;
	TextView describe;
	ImageView icon;
	TextView pv;

	final MixedContentAdapter outer;

	public ProductViewHolder5(MixedContentAdapter adapter, View itemView) {
		super(itemView);

		this.outer = adapter;

		title = (TextView) itemView.findViewById(R.id.tv_video_title);
		describe = (TextView) itemView.findViewById(R.id.describe);
		icon = (ImageView) itemView.findViewById(R.id.icon);
		pv = (TextView) itemView.findViewById(R.id.play_count);

	}
}
