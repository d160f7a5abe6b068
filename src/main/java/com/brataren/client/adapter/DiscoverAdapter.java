/*
 * Drives a staggered-grid discover screen. Position 0 is a single full-width header built from a
 * focus item, a topic item and up to two recommendations. Every later position is a one-column
 * product card taken from products at position - 1. getItemViewType, getItemCount,
 * onCreateViewHolder and onBindViewHolder all depend on this one-row header offset, and the
 * product click listeners repeat it when they look items up by layout position. The open* methods
 * start other activities; they cast the context to Activity, or to NewHomePageActivity in
 * openBlueprintDetail, so a result can come back there.
 */
package com.brataren.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.brataren.bean.DiscoverRecommend;
import com.brataren.bean.TopicProduct;
import com.brataren.client.R;
import com.brataren.client.activity.AnswerListActivity;
import com.brataren.client.activity.BlueprintDetailActivity;
import com.brataren.client.activity.BlueprintListActivity;
import com.brataren.client.activity.NewHomePageActivity;
import com.brataren.client.activity.QuestListActivity;
import com.brataren.client.activity.TopicListActivity;
import com.brataren.client.activity.user.OtherUserActivity;
import com.brataren.util.AppUtils;
import com.brataren.util.StringUtils;
import com.brataren.widget.CornerTransformation;

import java.util.ArrayList;
import java.util.List;

public class DiscoverAdapter extends RecyclerView.Adapter {

	/**
	 * Request code passed to startActivityForResult in openBlueprintDetail.
	 */
	public final int requestCode = 1007;
	/**
	 * Card data: index i feeds adapter position i + 1. The constructor replaces this list with its
	 * argument, so it can be null, and getItemCount then reports no rows at all, not even the
	 * header.
	 */
	public List<TopicProduct> products = new ArrayList();
	/**
	 * Supplies the header cover image and the topic id opened by a tap on the cover.
	 */
	public DiscoverRecommend focusItem;
	/**
	 * Supplies the four grid pictures, the title and the description; its topic id is opened by a
	 * tap on the recommend layout.
	 */
	public DiscoverRecommend topicItem;
	/**
	 * Entries 0 and 1 fill the two recommendation rows, and the answer click listeners read them.
	 */
	public List<DiscoverRecommend> recommends;
	private Context context;
	private LayoutInflater inflater;
	private int screenWidth;
	/**
	 * Width of one product card in pixels. It is also used as the product image height.
	 */
	private int productCardWidth;
	private int topicCellHeight;
	private int productImageMargin;
	
	/**
	 * Scratch references reassigned on every bind; each points only at the most recently bound
	 * holder of its kind.
	 */
	private TopicHeaderViewHolder topHolder;
	private ProductViewHolder productHolder;

    /**
     * constructor
     */
	public DiscoverAdapter(
			Context ctx, 
			DiscoverRecommend focus, 
			DiscoverRecommend homePage, 
			List<DiscoverRecommend> inspiration,
			List<TopicProduct> recommends) {

		this.context = ctx;
		this.inflater = LayoutInflater.from(ctx);

		this.screenWidth= AppUtils.getScreenWidth(ctx);

		this.products = recommends;
		
		this.focusItem = focus;
		this.topicItem = homePage;
		this.recommends = inspiration;
		
		// Two columns with three 15 dp gaps. On a 1080 px screen at density 3.0, (1080 - 45 * 3) /
		// 2 = 472 px.
		this.productCardWidth = (this.screenWidth - AppUtils.dpToPx(ctx, 15.0F) * 3) / 2;
		// Four cells with five 10 dp gaps. On the same screen, (1080 - 30 * 5) / 4 = 232 px.
		this.topicCellHeight = (this.screenWidth - AppUtils.dpToPx(ctx, 10.0F) * 5) / 4;
		this.productImageMargin = AppUtils.dpToPx(ctx, 7.5F);
	}

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    	// View type 0 comes from getItemViewType for the header; any other value means a product
    	// card.
    	if (viewType == 0) {

    		View view = inflater.inflate(R.layout.item_discover_topic, parent, false);
			// The cast needs the parent RecyclerView to use a StaggeredGridLayoutManager, because
			// inflating against the parent produces layout params of its layout manager's type.
			StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
			// Header params get setFullSpan(true) and product cards get setFullSpan(false). Keep this flag paired with
			// the view type.
			params.setFullSpan(true);
			view.setLayoutParams(params);

			RecyclerView.ViewHolder holder = new TopicHeaderViewHolder(this, view);
			return holder;
    	}

    	View view = inflater.inflate(R.layout.item_discover_product, parent, false);
		StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
		// Each card takes one column.
		params.setFullSpan(false);
		view.setLayoutParams(params);

		RecyclerView.ViewHolder holder = new ProductViewHolder(this, view);
		return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    	// The holder is cast by position, not by type, so position 0 here must match the 0
    	// returned by getItemViewType(int).
    	if (position == 0) {

	    	topHolder = (TopicHeaderViewHolder ) holder;
	    	
			// set background
	    	topHolder.coverImage.getLayoutParams().height= screenWidth / 2;
			// The cover is half the screen width tall. Both the error image and the placeholder
			// fall back to bg_default.
			Glide.with(context)
				.load(this.focusItem.getFocusImg())
				.error(R.drawable.bg_default)
				.placeholder(R.drawable.bg_default)
				.into(topHolder.coverImage);

	    	// grid cell height
	    	topHolder.topicImage1.getLayoutParams().height= topicCellHeight;
	    	topHolder.topicImage2.getLayoutParams().height= topicCellHeight;
	    	topHolder.topicImage3.getLayoutParams().height= topicCellHeight;
	    	topHolder.topicImage4.getLayoutParams().height= topicCellHeight;

	    	// set topic picture
			if (this.topicItem.getTopicList().size() != 0) {
				
			    // Slot k loads picture k of the first topic only when that topic has more than k
			    // pictures. Example: with three pictures, topicImage1 to topicImage3 load and
			    // topicImage4 gets no load call.
			    if(this.topicItem.getTopicList().get(0).getPicList().size() > 0){
					Glide.with(context)
						.load(this.topicItem.getTopicList().get(0).getPicList().get(0))
						.error(R.drawable.image_default)
						.transform(new BitmapTransformation[]{new CornerTransformation(context, 3)})
						.placeholder(R.drawable.image_default)
						.dontAnimate()
						.into(topHolder.topicImage1);
			    }
			    if(this.topicItem.getTopicList().get(0).getPicList().size() > 1){
					Glide.with(context)
						.load(this.topicItem.getTopicList().get(0).getPicList().get(1))
						.error(R.drawable.image_default)
						.transform(new BitmapTransformation[]{new CornerTransformation(context, 3)})
						.placeholder(R.drawable.image_default)
						.dontAnimate()
						.into(topHolder.topicImage2);
			    }
			    if(this.topicItem.getTopicList().get(0).getPicList().size() > 2){
					Glide.with(context)
						.load(this.topicItem.getTopicList().get(0).getPicList().get(2))
						.error(R.drawable.image_default)
						.transform(new BitmapTransformation[]{new CornerTransformation(context, 3)})
						.placeholder(R.drawable.image_default)
						.dontAnimate()
						.into(topHolder.topicImage3);
			    }
			    if(this.topicItem.getTopicList().get(0).getPicList().size() > 3){
					Glide.with(context)
						.load(this.topicItem.getTopicList().get(0).getPicList().get(3))
						.error(R.drawable.image_default)
						.transform(new BitmapTransformation[]{new CornerTransformation(context, 3)})
						.placeholder(R.drawable.image_default)
						.dontAnimate()
						.into(topHolder.topicImage4);
			    }
				
			}

    	    // set topics title
			topHolder.titleText.setText(topicItem.getTitle());
			topHolder.describeText.setText(topicItem.getDescribe());

    	    // set recommended answers title
			if (this.recommends != null) {

				// Each recommendation row is filled only when that many entries exist. An empty
				// title skips setText, so the title view keeps its current text. The count is set
				// either way, as the question count followed by a unit suffix.
				if (this.recommends.size() > 0) {
					if(StringUtils.isNotEmpty(this.recommends.get(0).getTitle())){
						topHolder.firstTitleText.setText(this.recommends.get(0).getTitle());
					}
					topHolder.firstCountText.setText(this.recommends.get(0).getQuestionCount() + "个回答");
				}
				if (this.recommends.size() > 1) {
					if(StringUtils.isNotEmpty(this.recommends.get(1).getTitle())){
						topHolder.secondTitleText.setText(this.recommends.get(1).getTitle());
					}
					topHolder.secondCountText.setText(this.recommends.get(1).getQuestionCount() + "个回答");
				}
			}

		} else {

			productHolder = (ProductViewHolder) holder;
			// Position 1 shows products.get(0), and position n shows products.get(n - 1).
			final TopicProduct item = this.products.get(position - 1);

			// image height
			productHolder.productImage.getLayoutParams().height= this.productCardWidth;
			        
	    	// set product image
	    	if (item.getPicList() != null) {
				Glide.with(context)
					.load(item.getPicList().get(0))
					.error(R.drawable.product_default)
					.placeholder(R.drawable.product_default)
					.transform(new BitmapTransformation[]{new CornerTransformation(context, 7)})
					.dontAnimate()
					.into(productHolder.productImage);
			} else {
				// Glide.clear cancels any load still pending for this recycled view, so that load
				// cannot replace the default image set on the next line.
				Glide.clear(productHolder.productImage);
				productHolder.productImage.setImageResource(R.drawable.product_default);
			}

	    	// check describe
			if (StringUtils.isEmpty(item.getDescribe())) {
				// Both branches set all three visibilities, so a recycled card shows exactly one
				// of the two user layouts. Without a description, the user's avatar and nickname
				// go into the no-description layout.
				productHolder.describeText.setVisibility(View.GONE);
				productHolder.describeLayout.setVisibility(View.GONE);
				productHolder.noDescribeLayout.setVisibility(View.VISIBLE);
        		// set nickname
				productHolder.nicknameText.setText(item.getUser().getNickName());
        		// set avatar
        		Glide.with(context)
					.load(item.getUser().getHeadPicture())
					.error(R.drawable.avatar_default)
					.placeholder(R.drawable.avatar_default)
					.dontAnimate()
					.into(productHolder.nicknameAvatar);
			} else {
				productHolder.describeText.setVisibility(View.VISIBLE);
				productHolder.noDescribeLayout.setVisibility(View.GONE);
				productHolder.describeLayout.setVisibility(View.VISIBLE);
        		// set describe
				productHolder.describeText.setText(item.getDescribe());
        		// set nickname
				productHolder.describeNicknameText.setText(item.getUser().getNickName());
        		// set avatar
        		Glide.with(context)
					.load(item.getUser().getHeadPicture())
					.error(R.drawable.avatar_default)
					.placeholder(R.drawable.avatar_default)
					.dontAnimate()
					.into(productHolder.describeAvatar);
			}

			// set product like count
			productHolder.likeCountText.setText(AppUtils.formatCount(item.getLikeCount()));
		}
    }

    @Override
    public int getItemViewType(int position) {

    	// Keep this in step with the position check in onBindViewHolder and with the position - 1
    	// offset used by the product click listeners.
    	return (position == 0) ? 0 : 1;
    }

    @Override
    public int getItemCount() {

    	// Adds one row for the header. An empty list still shows the header; a null list shows
    	// nothing.
    	return (this.products == null) ?  0 : this.products.size() + 1;
    }

    /**
     * open blueprint list
     */
    public void openBlueprintList(int topicId) {
    	// The topic id is passed under the key topicid. The new screen slides in from the right
    	// while this one fades out.
    	Intent i = new Intent(this.context, BlueprintListActivity.class);
		i.putExtra("topicid", topicId);
		this.context.startActivity(i);
		((Activity) this.context).overridePendingTransition(
				R.anim.act_slide_in_right,
				android.R.anim.fade_out);
    }

    /**
     * open topic list
     */
    public void openTopicList() {

		Intent i = new Intent(this.context, TopicListActivity.class);
		this.context.startActivity(i);
		((Activity) this.context).overridePendingTransition(
				R.anim.act_slide_in_right, 
				android.R.anim.fade_out);
	}

    /**
     * open quest list
     */
	public void openQuestList() {

		Intent i = new Intent(this.context, QuestListActivity.class);
		this.context.startActivity(i);
		((Activity) this.context).overridePendingTransition(
				R.anim.act_slide_in_right, 
				android.R.anim.fade_out);
	}

	/**
	 * open answer list
	 */
	public void openAnswerList(int topicId) {

		Intent i = new Intent(this.context, AnswerListActivity.class);
		i.putExtra("topicid", topicId);
		this.context.startActivity(i);
		((Activity) this.context).overridePendingTransition(
				R.anim.act_slide_in_right, 
				android.R.anim.fade_out);
	}

	/**
	 * open user profile
	 */
	public void openUserProfile(int userId) {

		// The user id goes under the key id, together with a fixed style extra of 2.
		Intent i = new Intent(this.context, OtherUserActivity.class);
		i.putExtra("id", userId);
		i.putExtra("style", 2);
		this.context.startActivity(i);
		((Activity) this.context).overridePendingTransition(
				R.anim.act_slide_in_right, 
				android.R.anim.fade_out);
	}

	/**
	 * 打开产品详情
	 */
	public void openBlueprintDetail(int blueprintId){

		// Starting for a result means NewHomePageActivity receives requestCode when the detail
		// screen finishes. If the context is not that activity, the cast throws
		// ClassCastException.
		Intent i = new Intent(this.context,BlueprintDetailActivity.class);
		i.putExtra("id", blueprintId);
		((NewHomePageActivity)this.context).startActivityForResult(i,requestCode);
		((NewHomePageActivity)this.context).overridePendingTransition(
				R.anim.act_slide_in_right,
				android.R.anim.fade_out);
	}
}
