/*
 * Feeds a banner ViewPager with one pre-inflated page per recommendation and lets it scroll
 * without end. With two or more recommendations the page count is Integer.MAX_VALUE, and every
 * position maps onto the cached views by modulo. All views are built up front in the constructor
 * and never inflated again. Each image's tag carries its Recommendation, which
 * RecommendationClickListener reads to choose where to navigate.
 */
package com.brataren.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.brataren.bean.Recommendation;
import com.brataren.client.R;
import com.brataren.net.ImageLoaderManager;
import com.brataren.util.AppUtils;
import com.brataren.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendationBannerAdapter extends PagerAdapter {
	private List<Recommendation> recommendations;
	private List<View> pageViews;
	private LayoutInflater inflater;
	/**
	 * Package-visible so RecommendationClickListener can start activities from it; the constructor
	 * casts the given context to Activity.
	 */
	Activity activity;
	private int screenWidth;
	private int halfScreenWidth;

	public RecommendationBannerAdapter(Context context, List<Recommendation> recommendations) {
		this.inflater = LayoutInflater.from(context);
		this.recommendations = recommendations;
		this.activity = (Activity) context;
		// pageViews is filled in the same order as recommendations, twice when there are exactly
		// two so the pages on either side of the current one are distinct views.
		// position % pageViews.size() then picks a page matching recommendations cyclically.
		pageViews = new ArrayList<View>(recommendations.size());
		buildBannerViews();
		if (recommendations.size() == 2) {
			buildBannerViews();
		}
		measureScreen();
	}

	private void measureScreen() {
		// halfScreenWidth is truncated after halving; for example, 1081 px gives 540.5, stored as
		// 540.
		screenWidth = AppUtils.getScreenRect(activity).width();
		halfScreenWidth = (int) (screenWidth / 2f);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// An empty list makes getCount() zero, so the modulo by size 0 is skipped.
		if (getCount() > 0) {
			container.removeView(pageViews.get(position % pageViews.size()));
		}
	}

	/**
	 * Each call appends one page per recommendation, so calling it twice doubles pageViews in the
	 * same order.
	 */
	private void buildBannerViews() {
		for (Recommendation recommendation : recommendations) {
			View view = inflater.inflate(R.layout.item_recommendation_home, null, false);
			NetworkImageView image = (NetworkImageView) view.findViewById(R.id.image);
			TextView signText = (TextView) view.findViewById(R.id.text);
			TextView titleText = (TextView) view.findViewById(R.id.recommendation_title);
			// A null entry still adds a page, left with the layout's own content, so page indexes
			// stay in step with the list.
			if (recommendation != null) {
				image.setDefaultImageResId(R.mipmap.default_banner_image);
				image.setImageUrl(recommendation.getPictureUrl(), ImageLoaderManager.getInstance(activity).getImageLoader());
				titleText.setText(recommendation.getTitle());
				String sign = recommendation.getSign();
				if (StringUtils.isEmpty(sign)) {
					signText.setVisibility(View.GONE);
				} else {
					signText.setVisibility(View.VISIBLE);
					signText.setText(sign);
				}
			}
			// The tag set next is what the click listener casts back to a Recommendation.
			image.setOnClickListener(new RecommendationClickListener(this));
			image.setTag(recommendation);
			pageViews.add(view);
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The same cached view is added and returned. For example, with three recommendations,
		// position 7 maps to 7 % 3 = 1, the second page.
		container.addView(pageViews.get(position % pageViews.size()));
		return pageViews.get(position % pageViews.size());
	}

	@Override
	public int getCount() {
		// Zero for a null or empty list and 1 for a single item, so that banner does not scroll;
		// otherwise the count is effectively endless.
		return recommendations == null || recommendations.size() == 0 ? 0 : recommendations.size() == 1 ? 1 : Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself, so an identity check is enough.
		return view == object;
	}


}
