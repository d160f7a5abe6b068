/*
 * Holds the views of a two-card recommendation row: left and right title, sign and image, plus the
 * right card that RecommendationAdapter hides when a row has only one recommendation. Both images
 * take the adapter's doubleImageHeight, and each image gets its own click listener that opens the
 * first or the second recommendation of the row.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.brataren.client.R;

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
      titleLeft =  (TextView) view.findViewById(R.id.item_home_title_left);
      signLeft = (TextView) view.findViewById(R.id.item_home_sign_left);
      imageLeft = (ImageView) view.findViewById(R.id.item_home_img_left);
      // The height is fixed when the holder is created, so a recycled holder keeps the value
      // doubleImageHeight had at that time.
      imageLeft.getLayoutParams().height = adapter.doubleImageHeight;

      titleRight = (TextView) view.findViewById(R.id.item_home_title_right);
      signRight = (TextView) view.findViewById(R.id.item_home_sign_right);
      imageRight = (ImageView) view.findViewById(R.id.item_home_img_right);
      imageRight.getLayoutParams().height = adapter.doubleImageHeight;
      cardRight = (CardView) view.findViewById(R.id.card_right);
      imageLeft.setOnClickListener(new LeftRecommendationClickListener(this, adapter));
      imageRight.setOnClickListener(new RightRecommendationClickListener(this, adapter));
   }
}
