package com.brataren.client.adapter;

/**
 * Callbacks from topic page rows. onSortOrderChanged receives 1 for 最热 and 0 for 最新.
 */
public interface TopicActionListener {
    void onRulesClick();
    void onSortOrderChanged(int action,boolean isSelected);
    void onReportClick(int id,int action);
    void onProductAction(int id,int action);
}
