/*
 * Routes a tap on a banner image to a screen chosen from the Recommendation stored in the view's
 * tag. A non-empty URL always wins and opens a web page with its title and picture. Otherwise type
 * 0, 1 or 2 opens content detail, a brand list or a subject detail, each given the source id. Any
 * other type does nothing.
 */
package com.brataren.client.adapter;

import android.content.Intent;
import android.view.View;

import com.brataren.bean.Recommendation;
import com.brataren.client.R;
import com.brataren.client.activity.ContentDetailActivity;
import com.brataren.client.activity.OctoberBrandListActivity;
import com.brataren.client.activity.SubjectDetailActivity;
import com.brataren.client.activity.WebActivity;
import com.brataren.util.StringUtils;

class RecommendationClickListener implements View.OnClickListener {

    final RecommendationBannerAdapter adapter;

    RecommendationClickListener(RecommendationBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // buildBannerViews set this tag to the page's Recommendation.
        Recommendation recommendation = (Recommendation) view.getTag();
        Intent intent = new Intent();
        // Because the URL is checked first, a recommendation that has both a URL and a type always
        // goes to the web page.
        if (StringUtils.isNotEmpty(recommendation.getUrl())) {
            intent = new Intent(adapter.activity, WebActivity.class);
            intent.putExtra("url", recommendation.getUrl());
            intent.putExtra("title", recommendation.getTitle());
            intent.putExtra("pic", recommendation.getPictureUrl());
        } else if (recommendation.getType() == 0) {
            // The blank Intent from above is reused here by setting its class, while the URL and
            // type-2 branches build a new one.
            intent.setClass(adapter.activity, ContentDetailActivity.class);
            intent.putExtra("id", recommendation.getSourceId());
        } else if (recommendation.getType() == 1) {
            intent.setClass(adapter.activity, OctoberBrandListActivity.class);
            intent.putExtra("brandId", recommendation.getSourceId());
        } else if (recommendation.getType() == 2) {
            intent = new Intent(adapter.activity, SubjectDetailActivity.class);
            intent.putExtra("subjectId", recommendation.getSourceId());
        } else {
            // Returning here skips both startActivity and the transition below.
            return;
        }
        adapter.activity.startActivity(intent);
        // Called right after startActivity so the new screen slides in while the banner's screen
        // fades out.
        adapter.activity.overridePendingTransition(R.anim.in_right_left, android.R.anim.fade_out);
    }
}
