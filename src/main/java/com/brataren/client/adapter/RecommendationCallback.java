package com.brataren.client.adapter;

import com.brataren.bean.RelativeRecommendation;

/**
 * Receives clicks from the detail list's holders, listeners and popups.
 */
public interface RecommendationCallback {
    void onRefresh();

    void onItemSelected(int id);

    void onReplyTo(int userId, String role);

    void onRecommendationClick(RelativeRecommendation recommendation);

    void onTextAction(String text);

    void onLike(int position);

    void onFollow(int position);

    void onShare(int position);
}
