/*
 * Routes topic-list actions to BlueprintListActivity: reporting, the rules overlay, and opening a
 * product's detail after storing its position in selectedPosition. A sort change stores the order
 * and hot flag, resets pageOffset to 0 and calls loadTopic, so the list is fetched again from the
 * first page.
 */
package com.brataren.client.activity;

import com.brataren.client.adapter.TopicActionListener;

class BlueprintListActionListener implements TopicActionListener {

    final BlueprintListActivity activity;

    BlueprintListActionListener(BlueprintListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReportClick(int position, int style) {
        activity.openReport(position, style);
    }

    @Override
    public void onSortOrderChanged(int position, boolean like) {
        activity.sortByHot = like;
        activity.sortOrder = position;
        activity.pageOffset = 0;
        activity.loadTopic();
    }

    @Override
    public void onRulesClick() {
        activity.showOverlay();
    }

    @Override
    public void onProductAction(int productId, int position) {
        activity.selectedPosition = position;
        activity.openDetail(productId);
    }
}
