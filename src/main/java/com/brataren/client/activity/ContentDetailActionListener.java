/*
 * Routes the content-detail adapter's callbacks to ContentDetailActivity. Brand, tag, comment,
 * support, website and recommendation taps mostly forward to activity methods, while report and
 * user taps build their intents here. A recommendation tap also logs an analytics event carrying
 * the title. A report tap needs a login; without one, LoginActivity starts for a result with
 * request code 303.
 */
package com.brataren.client.activity;

import android.content.Intent;

import com.brataren.bean.RelativeRecommendation;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.client.adapter.RecommendationCallback;
import com.brataren.client.activity.product.ReportActivity;
import com.brataren.client.activity.user.LoginActivity;
import com.brataren.client.activity.user.OtherUserActivity;
import com.brataren.util.StringUtils;
import com.brataren.util.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

//
// 详情页适配器回调
//
class ContentDetailActionListener implements RecommendationCallback {

	final ContentDetailActivity activity;

	ContentDetailActionListener(ContentDetailActivity aActivity) {
		activity = aActivity;
	}

	@Override
	public void onBrandClick(int position) {
		activity.openBrandList(position);
	}

	@Override
	public void onTagClick(String url) {
		activity.openSearch(url);
	}

	/**
	 * pendingPosition is set before showCommentMenu runs, so it already holds this position when
	 * that call reads it.
	 */
	@Override
	public void onCommentClick(int position) {
		activity.pendingPosition = position;
		activity.showCommentMenu(position);
	}

	/**
	 * Follow likes the comment (supportComment).
	 */
	@Override
	public void onSupportClick(int position) {
		activity.supportComment(position);
	}

	@Override
	public void onRecommendationClick(RelativeRecommendation recommend) {

		// Attribute map for the analytics event; only the recommendation title is attached before
		// MobclickAgent sends the event.
		Map<String, String> map = new HashMap<String, String>();
		map.put("title", recommend.getTitle());
		MobclickAgent.onEvent(activity.getApplicationContext(), AnalyticsEvents.productDetailRecommendProduct, map);

		activity.openRecommendation(recommend);
	}

	@Override
	public void onReportClick(int resid) {
		if (UserPrefs.isLoggedIn(activity)) {
			// The report targets the activity's productId, sent as a long "id" extra, and resid
			// becomes the "type" extra.
			long temp = activity.productId;
			Intent intent = new Intent(activity, ReportActivity.class);
			intent.putExtra("id", temp);
			intent.putExtra("type", resid);
			activity.startActivity(intent);
		} else {
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivityForResult(intent, 303);
			activity.overridePendingTransition(R.anim.in_from_right,
					android.R.anim.fade_out);
		}

	}

	@Override
	public void onWebsiteClick() {
		activity.openWebsite();
	}

	@Override
	public void onUserClick(int userId, String userType) {

		// userType arrives as a numeric string: 3 opens OtherUserActivity with style 1, 2 opens
		// MerchantHomeActivity with userId as merchantId, and any other number or an empty string
		// does nothing. A non-numeric string makes parseInt throw NumberFormatException.
		if (StringUtils.isNotEmpty(userType)) {
			int type = Integer.parseInt(userType);

			if (type == 3) {
				Intent intent = new Intent(activity, OtherUserActivity.class);
				intent.putExtra("id", userId);
				intent.putExtra("style", 1);
				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.in_from_right,
						android.R.anim.fade_out);
			} else if (type == 2) {

				Intent intent = new Intent(activity, MerchantHomeActivity.class);
				intent.putExtra("merchantId", userId);
				activity.startActivity(intent);

				activity.overridePendingTransition(R.anim.in_from_right,
						android.R.anim.fade_out);
			}

		}

	}

}
