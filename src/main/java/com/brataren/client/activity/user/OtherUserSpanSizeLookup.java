/*
 * Tells the grid how many columns each publish item spans: view type 0 takes 2 columns and every
 * other type takes 1.
 */
package com.brataren.client.activity.user;

import android.support.v7.widget.GridLayoutManager;

class OtherUserSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final OtherUserActivity activity;

    OtherUserSpanSizeLookup(OtherUserActivity myActivity) {
        activity = myActivity;
    }
    @Override
    public int getSpanSize(int position) {
        // View type 0 spans the full row
        return activity.publishAdapter.getItemViewType(position) == 0 ? 2 : 1;
    }
}
