package com.brataren.client.adapter;

/**
 * Callbacks from topic page rows. onLikeToggled receives 1 for like and 0 for dislike.
 */
public interface TopicActionListener {
    void onRefresh();
    void onLikeToggled(int action,boolean isSelected);
    void onTopicAction(int id,int action);
    void onProductAction(int id,int action);
}
