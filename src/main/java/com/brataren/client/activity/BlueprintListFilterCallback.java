package com.brataren.client.activity;

import com.brataren.client.adapter.TopicActionListener;

/**
 * Receives topic adapter actions for the list activity.
 */
class BlueprintListFilterCallback implements TopicActionListener {

    final BlueprintListActivity activity;

    BlueprintListFilterCallback(BlueprintListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTopicAction(int position, int style) {
        activity.openReport(position, style);
    }

    @Override
    public void onLikeToggled(int position, boolean like) {
        // pageOffset goes back to 0 so loadTopic starts paging over from the beginning.
        activity.editable = like;
        activity.currentPage = position;
        activity.pageOffset = 0;
        activity.loadTopic();
    }

    @Override
    public void onRefresh() {
        activity.showOverlay();
    }

    @Override
    public void onProductAction(int productId, int position) {
        // Stored before opening the detail so the list knows which row to update afterward.
        activity.selectedPosition = position;
        activity.openDetail(productId);
    }
}
