/*
 * Holds the views of one publish card for PublishAdapter2: cover image, title, subtitle, author
 * and date. The cover's height is set to the adapter's itemHeight so every card shares one image
 * height. A tap on the card goes to ContentDetailClickListener, which reads this holder's position
 * at click time.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brataren.client.R;

class CardViewHolder extends RecyclerView.ViewHolder {
	LinearLayout container;
	ImageView cover;
	CardView card;
	TextView title;

	TextView subtitle;

	TextView author;

	TextView date;

	final PublishAdapter2 outer;

	public CardViewHolder(PublishAdapter2 adapter, View itemView) {
		super(itemView);

		this.outer = adapter;

		container = (LinearLayout) itemView.findViewById(R.id.ll_item);
		cover = (ImageView) itemView.findViewById(R.id.img_pic);
		title = (TextView) itemView.findViewById(R.id.text_comment_count);
		subtitle = (TextView) itemView.findViewById(R.id.subtitle);
		author = (TextView) itemView.findViewById(R.id.author);
		date = (TextView) itemView.findViewById(R.id.date);
		cover.getLayoutParams().height = adapter.itemHeight;
		card = (CardView) itemView.findViewById(R.id.card);

		card.setOnClickListener(new ContentDetailClickListener(this, adapter));
	}
}
