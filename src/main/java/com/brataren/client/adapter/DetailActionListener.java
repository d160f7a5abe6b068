/*
 * Callbacks through which comment rows report reply, user and support taps to their screen.
 */
package com.brataren.client.adapter;

public interface DetailActionListener {
	void onReplyClick(int position);

	void onUserClick(int userId, String role);

	void onSupportClick(int position);
}
