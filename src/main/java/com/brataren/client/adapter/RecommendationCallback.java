/*
 * Callbacks for taps on a detail list: some take a list position, and others take the tapped brand
 * id, user id and role, tag text or recommendation.
 */
package com.brataren.client.adapter;

import com.brataren.bean.RelativeRecommendation;

public interface RecommendationCallback {
    void onWebsiteClick();

    void onBrandClick(int id);

    void onUserClick(int userId, String role);

    void onRecommendationClick(RelativeRecommendation recommendation);

    void onTagClick(String text);

    void onCommentClick(int position);

    void onSupportClick(int position);

    void onReportClick(int position);
}
