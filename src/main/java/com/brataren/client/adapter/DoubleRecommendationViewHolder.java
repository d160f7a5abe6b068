package com.brataren.client.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views for a two-card row. The left card shows recommendation 0 and the right card recommendation
 * 1.
 */
public class DoubleRecommendationViewHolder extends RecyclerView.ViewHolder {
   TextView titleLeft;
   TextView signLeft;
   ImageView imageLeft;
   TextView titleRight;
   TextView signRight;
   ImageView imageRight;
   CardView cardRight;
   final RecommendationAdapter adapter;

   public DoubleRecommendationViewHolder(RecommendationAdapter adapter, View view) {
      super(view);
      this.adapter = adapter;
      titleLeft =  (TextView) view.findViewById(2131428101);
      signLeft = (TextView) view.findViewById(2131428100);
      imageLeft = (ImageView) view.findViewById(2131428099);
      // Both images take doubleImageHeight, so the two cards line up.
      imageLeft.getLayoutParams().height = adapter.doubleImageHeight;

      titleRight = (TextView) view.findViewById(2131428105);
      signRight = (TextView) view.findViewById(2131428104);
      imageRight = (ImageView) view.findViewById(2131428103);
      imageRight.getLayoutParams().height = adapter.doubleImageHeight;
      cardRight = (CardView) view.findViewById(2131428102);
      // Listeners sit on the images, not the cards. They look up the entry through the holder at
      // click time, so they stay valid across recycling.
      imageLeft.setOnClickListener(new LeftRecommendationClickListener(this, adapter));
      imageRight.setOnClickListener(new RightRecommendationClickListener(this, adapter));
   }
}
