/*
 * RecyclerView adapter for topic products shown in list_item_topic_product rows. The constructor
 * computes the picture height once from the screen width, and each bind forces that height onto
 * the picture view. Binding then sets the first picture, the description, the like icon and the
 * like count. TopicProductViewHolder wires the clicks and reads products and listener from this
 * adapter when clicked.
 */
package com.brataren.client.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.brataren.bean.TopicProduct;
import com.brataren.client.R;
import com.brataren.client.listener.IndexListener;
import com.brataren.util.AppUtils;
import com.brataren.util.StringUtils;
import com.brataren.widget.CornerTransformation;

import java.util.ArrayList;
import java.util.List;

public class TopicProductAdapter extends RecyclerView.Adapter {
	List<TopicProduct> products = new ArrayList<TopicProduct>();
	IndexListener listener;
	private Context context;	
	/**
	 * Read once in the constructor; a later change in screen width does not update imageHeight.
	 */
	private int screenWidth;
	private int imageHeight;
	
	public TopicProductAdapter(Context context, List<TopicProduct> products, IndexListener listener) {
		this.context = context;
		this.products = products;
		this.listener = listener;
		this.screenWidth = AppUtils.getScreenWidth(context);
		// Half of the screen width left after three 15dp spacings. Example: if the screen is 1080
		// px and dpToPx gives 45 px, the height is (1080 - 135) / 2 = 472 with integer division.
		this.imageHeight = (screenWidth - AppUtils.dpToPx(context, 15) * 3) / 2;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater li = LayoutInflater.from(context);
		View rootView = li.inflate(R.layout.list_item_topic_product, parent, false);
		return new TopicProductViewHolder(this, rootView);
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		TopicProductViewHolder productHolder = (TopicProductViewHolder) holder;
		
		TopicProduct product = products.get(position);
		
		// Set on every bind so each recycled picture view gets the same computed height.
		productHolder.pictureView.getLayoutParams().height = imageHeight;
		
		// Only the first picture is loaded, rounded by a CornerTransformation with 7. The same
		// color serves as placeholder and error image, and dontAnimate skips the fade.
		if(product.getPicList() != null) {
			Glide.with(context).load(product.getPicList().get(0)).error(R.color.topic_image_placeholder).placeholder(R.color.topic_image_placeholder).transform(new BitmapTransformation[]{new CornerTransformation(context, 7)}).dontAnimate().into(productHolder.pictureView);
		} else {
			// Clearing cancels any load still pending from an earlier bind of this recycled view,
			// so that load cannot overwrite the placeholder set next.
			Glide.clear(productHolder.pictureView);
			productHolder.pictureView.setImageResource(R.color.topic_image_placeholder);
		}
		
		// Both branches set visibility because holders are reused; without the VISIBLE branch, a
		// text hidden for one product would stay hidden for the next.
		if(StringUtils.isEmpty(product.getDescribe())){
			productHolder.describeText.setVisibility(View.GONE);
		} else {
			productHolder.describeText.setVisibility(View.VISIBLE);
			productHolder.describeText.setText(product.getDescribe());
		}
		
		// Only 1 counts as supported; any other value shows the inactive icon.
		if(product.getIsSupport() == 1) {
			productHolder.supportIcon.setImageResource(R.drawable.ic_list_like_active);	
		} else {
			productHolder.supportIcon.setImageResource(R.drawable.ic_list_like);
		}
		
		// A count of zero shows a fixed label instead of a number; any other count goes through
		// AppUtils.formatCount.
		if(product.getLikeCount() == 0) {
			productHolder.likeText.setText("点赞");	
		} else {
			productHolder.likeText.setText(AppUtils.formatCount(product.getLikeCount()));
		}
		
	}

	@Override
	public int getItemCount() {
		return products.size();
	}
	
}
