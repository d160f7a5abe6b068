/*
 * Flips the adapter's shared followed flag on each click and hands the new value to the listener's
 * onSortOrderToggled. getView reads the same flag to pick the follow icon, so the icon changes
 * only when the header is bound again.
 */
package com.brataren.client.adapter;

import android.view.View;

final class BrandFollowClickListener implements View.OnClickListener {
    final BrandProductAdapter adapter;

    BrandFollowClickListener(BrandProductAdapter infoadapter) {
        adapter = infoadapter;
    }

    public void onClick(View view) {
        if(adapter.followed) {
        	adapter.followed = false;
        } else {
        	adapter.followed = true;
        }
        adapter.listener.onSortOrderToggled(adapter.followed);
    }
}
