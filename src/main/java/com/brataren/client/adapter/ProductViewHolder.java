/*
 * Caches the views of one product card for DiscoverAdapter and wires four taps at construction.
 * The two user areas open the poster's profile, and the image and the description text open
 * blueprint detail. The card has two alternative user layouts, one for products with a description
 * and one for products without; DiscoverAdapter.onBindViewHolder decides which is visible.
 * Listeners find their product from the holder's layout position, so no item is stored here.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brataren.client.R;
import com.brataren.widget.CircleImage;
import com.brataren.widget.RoundedImageView;

public class ProductViewHolder extends RecyclerView.ViewHolder {

	final DiscoverAdapter adapter;

	LinearLayout topLayout;
	RoundedImageView productImage;
	RelativeLayout imageContainer;
	TextView describeText;

	RelativeLayout noDescribeLayout;
	CircleImage nicknameAvatar;
	TextView nicknameText;

	RelativeLayout describeLayout;
	CircleImage describeAvatar;
	TextView describeNicknameText;

	TextView likeCountText;

    /**
     * constructor
     */
	public ProductViewHolder(DiscoverAdapter adapter, View view) {

		// view holder
		super(view);
		this.adapter = adapter;

		this.topLayout = (LinearLayout) view.findViewById(R.id.top_layout);

		this.productImage = (RoundedImageView) view.findViewById(R.id.image_product);
		this.imageContainer = (RelativeLayout) view.findViewById(R.id.image_layout);

		this.describeText = (TextView) view.findViewById(R.id.show_content);

		this.likeCountText = (TextView) view.findViewById(R.id.like_number);

		this.nicknameAvatar = (CircleImage) view.findViewById(R.id.avata_img2);
		this.nicknameText = (TextView) view.findViewById(R.id.text_name2);
		// Paired with nicknameAvatar and nicknameText, which the adapter fills in its
		// no-description branch.
		this.noDescribeLayout = (RelativeLayout) view.findViewById(R.id.mm1_layout);

		this.describeAvatar = (CircleImage) view.findViewById(R.id.avata_img1);
		this.describeNicknameText = (TextView) view.findViewById(R.id.text_name1);
		// Paired with describeAvatar and describeNicknameText, which are filled when the product
		// has a description.
		this.describeLayout = (RelativeLayout) view.findViewById(R.id.mm2_layout);

		// click action
		this.noDescribeLayout.setOnClickListener(new ProductAvatarClickListener2(this, this.adapter));
		this.describeLayout.setOnClickListener(new ProductNameClickListener2(this, this.adapter));
		this.productImage.setOnClickListener(new ProductImageClickListener2(this, this.adapter));
		this.describeText.setOnClickListener(new ProductTitleClickListener(this, this.adapter));
	}
}
