/*
 * Callbacks that the comment and video rows of MixedContentAdapter raise: user taps, support,
 * oppose and video opens.
 */
package com.brataren.client.adapter;

public interface CommentActionListener3 {
    void onUserClick(int userId, String role);

    void onSupport(int position);

    void onOppose(int position);

    void onVideoClick(int sourceId, int pv);
}
