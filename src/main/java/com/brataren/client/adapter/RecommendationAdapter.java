/*
 * RecyclerView adapter for the home recommendation list, where each RecommendationList row is a
 * banner (type 0), a single card (type 1) or a two-card row (type 2). The row type picks the
 * layout and holder in onCreateViewHolder and the branch in onBindViewHolder; image sizes come
 * from computeSizes, run once in the constructor, and the holders read them when created. The
 * click listeners call back into openRecommendation, which logs an analytics event and starts the
 * screen the recommendation points to.
 */
package com.brataren.client.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.brataren.bean.Recommendation;
import com.brataren.client.R;
import com.brataren.client.RecommendationList;
import com.brataren.client.activity.ContentDetailActivity;
import com.brataren.client.activity.OctoberBrandListActivity;
import com.brataren.client.activity.SubjectDetailActivity;
import com.brataren.client.activity.WebActivity;
import com.brataren.util.AnalyticsEvents;
import com.brataren.util.AppUtils;
import com.brataren.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private int contentWidth;
	private float ratioSingle;
	private float ratioDouble;
	/**
	 * Height of single-card images and of the banner pager; doubleImageHeight is the height of
	 * each two-card image.
	 */
	int singleImageHeight;
	int doubleImageHeight;
	private int bannerHeight;
	private int halfWidth;
	private RecommendationBannerAdapter bannerAdapter;
	private LayoutInflater inflater;
	private Activity activity;

	/**
	 * Each of these holds the last holder or row bound and is overwritten on every bind.
	 */
	SingleRecommendationViewHolder singleHolder;
	DoubleRecommendationViewHolder doubleHolder;
	BannerViewHolder bannerHolder;
	RecommendationList currentItem;

	private int layoutMode;
	/**
	 * Last banner page reported by BannerPageChangeListener, reapplied whenever the banner row is
	 * bound again.
	 */
	int bannerPosition = 0;
	private int scrollDelay = 5;

	List<RecommendationList> items;


    public RecommendationAdapter(Activity activity,
                                 List<RecommendationList> items, int layoutMode) {
        this.items = items;
        this.activity = activity;
        this.layoutMode = layoutMode;
        inflater = LayoutInflater.from(this.activity);
        computeSizes();
    }

	@Override
	public int getItemViewType(int p) {
		// The row's own type is the view type, so it has to be 0, 1 or 2 to match
		// onCreateViewHolder.
		return items.get(p).getType();
	}

	@Override
	public int getItemCount() {
		// A null list is treated as empty.
		return items == null ? 0 : items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
		currentItem = items.get(pos);
		switch (currentItem.getType()) {
			case 0:
				bannerHolder = (BannerViewHolder) holder;

				// The banner pager adapter is built once, from the first banner row bound, and
				// reused afterwards, so a later banner row with other recommendations still shows
				// the first set.
				if (bannerAdapter == null) {
					bannerAdapter = new RecommendationBannerAdapter(activity,
							currentItem.getRecommendations());
					bannerHolder.bannerPager.setAdapter(bannerAdapter);
				} else {
					bannerHolder.bannerPager.setAdapter(bannerAdapter);

				}
				// The banner takes the single-card height, not bannerHeight.
				bannerHolder.bannerPager.getLayoutParams().height = singleImageHeight;

				// With one page or none the indicator is never attached to the pager.
				if (bannerAdapter.getCount() > 1)
					bannerHolder.indicator.setViewPager(bannerHolder.bannerPager,
							layoutMode);
				// Restores the page recorded while scrolling, so a recycled banner row does not
				// jump back to page 0.
				bannerHolder.bannerPager.setCurrentItem(bannerPosition);

				break;
			case 1:
				singleHolder = (SingleRecommendationViewHolder) holder;
				Glide.with(activity).load(currentItem.getRecommendations().get(0).getPictureUrl())
						.crossFade()
						.placeholder(R.mipmap.morentu_recomend)
						.into(singleHolder.imageView);
				singleHolder.titleView.setText(currentItem
						.getRecommendations().get(0).getTitle());
				if (StringUtils.isEmpty(currentItem
						.getRecommendations().get(0).getSign())) {
					// INVISIBLE rather than GONE keeps the space the sign takes in the layout.
					singleHolder.signView.setVisibility(View.INVISIBLE);
				} else {
					singleHolder.signView.setVisibility(View.VISIBLE);
				}
				singleHolder.signView
						.setText(currentItem.getRecommendations()
								.get(0).getSign());
				break;
			case 2:
				doubleHolder = (DoubleRecommendationViewHolder) holder;
				Glide.with(activity).load(currentItem.getRecommendations().get(0).getPictureUrl())
						.crossFade()
						.placeholder(R.mipmap.morentu_recomend)
						.into(doubleHolder.imageLeft);

				doubleHolder.titleLeft
						.setText(currentItem.getRecommendations()
								.get(0).getTitle());
				if (StringUtils.isEmpty(currentItem
						.getRecommendations().get(0).getSign())) {
					doubleHolder.signLeft.setVisibility(View.INVISIBLE);
				} else {
					doubleHolder.signLeft.setVisibility(View.VISIBLE);
				}
				doubleHolder.signLeft
						.setText(currentItem.getRecommendations()
								.get(0).getSign());

				// Reset to visible first because a recycled holder may have hidden it for an
				// earlier one-item row.
				doubleHolder.cardRight.setVisibility(View.VISIBLE);

				// Only the first recommendation is required; a second one fills the right card,
				// otherwise the card is hidden.
				if (currentItem.getRecommendations().size() > 1) {
					Glide.with(activity).load(currentItem.getRecommendations().get(1).getPictureUrl())
							.crossFade()
							.placeholder(R.mipmap.morentu_recomend)
							.into(doubleHolder.imageRight);
					doubleHolder.titleRight.setText(currentItem
							.getRecommendations().get(1).getTitle());
					if (StringUtils.isEmpty(currentItem
							.getRecommendations().get(1).getSign())) {
						doubleHolder.signRight.setVisibility(View.INVISIBLE);
					} else {
						doubleHolder.signRight.setVisibility(View.VISIBLE);
					}
					doubleHolder.signRight.setText(currentItem
							.getRecommendations().get(1).getSign());


				} else {
					doubleHolder.cardRight.setVisibility(View.INVISIBLE);
				}
				break;

			default:
				break;
		}

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view;
		RecyclerView.ViewHolder holder = null;
		// Layouts follow the same row types that onBindViewHolder switches on.
		switch (viewType){
			case 0:
				view = inflater.inflate(R.layout.view_item_recycleheader, parent, false);
				holder = new BannerViewHolder(this, view);
				break;
			case 1:
				view = inflater.inflate(R.layout.view_item_home_list, parent, false);
				holder = new SingleRecommendationViewHolder(this, view);
				break;
			case 2:
				view = inflater.inflate(R.layout.view_item_home_double_list, parent, false);
				holder = new DoubleRecommendationViewHolder(this, view);
				break;
		}

		return holder;
	}

	/**
	 * Derives all image sizes from the screen width and the content padding. For a 1080-pixel
	 * screen and a 20-pixel padding: contentWidth = 1080 - 40 = 1040, singleImageHeight = 1040 / 2
	 * = 520, bannerHeight = (1040 - 20) / 2 = 510, and doubleImageHeight = 510 / 1.5 = 340.
	 */
	private void computeSizes() {

		int width = AppUtils.getScreenRect(activity).width();
		ratioSingle = 1.5f;
		ratioDouble = 2f;
		Resources r = activity.getResources();
		contentWidth = width
				- r.getDimensionPixelSize(R.dimen.category_content_padding_vertical)
				* 2;
		halfWidth = (int) (width / ratioDouble);
		singleImageHeight = (int) (contentWidth / ratioDouble);

		bannerHeight = (contentWidth - r
				.getDimensionPixelSize(R.dimen.category_content_padding_vertical)) / 2;
		doubleImageHeight = (int) (bannerHeight / ratioSingle);

	}

	void openRecommendation(Recommendation r) {

		// The event is logged before the target is chosen, so it is sent even when no screen
		// opens.
		Map<String, String> m = new HashMap<String, String>();
		m.put("sourceId", r.getSourceId() + "");
		m.put("title", r.getTitle());
		MobclickAgent.onEvent(activity, AnalyticsEvents.mainRecommendAssigned,
				m);
		Intent i = new Intent();

		// A non-empty url wins over the type and opens the web screen with url, title and picture.
		if (StringUtils.isNotEmpty(r.getUrl())) {
			i = new Intent(activity, WebActivity.class);
			i.putExtra("url", r.getUrl());
			i.putExtra("title", r.getTitle());
			i.putExtra("pic", r.getPictureUrl());
		}
		else if (r.getType() == 0) {
			i.setClass(activity, ContentDetailActivity.class);
			i.putExtra("id", r.getSourceId());

		}
		else if (r.getType() == 1) {
			i.setClass(activity, OctoberBrandListActivity.class);
			i.putExtra("brandId", r.getSourceId());

		}
		else if (r.getType() == 2) {
			i = new Intent(activity, SubjectDetailActivity.class);
			i.putExtra("subjectId", r.getSourceId());

		}
		else {
			// Any other type opens nothing.
			return;
		}
		activity.startActivity(i);
		activity.overridePendingTransition(R.anim.screen_slide_in_right,
				android.R.anim.fade_out);
	}

}
