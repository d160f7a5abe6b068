/*
 * Applies a saved horizontal offset to the brand header's recommendation list on the first scroll
 * event, then keeps a running total of horizontal scroll in the holder.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;

class HeaderScrollListener extends RecyclerView.OnScrollListener {

    final BrandHeaderViewHolder holder;
    final BrandDetailAdapter adapter;

    HeaderScrollListener(BrandHeaderViewHolder holder, BrandDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        // Restore the saved scroll position once, on the first scroll event.
        if (!holder.scrollRestored) {
            // The flag is set before scrollBy so that a nested onScrolled call skips this block
            // and does not scroll a second time.
            holder.scrollRestored = true;
            holder.recommendList.scrollBy(holder.adapter.scrollPosition, 0);
        }
        // Only dx is summed; for example, scrolls of 30 and -10 raise scrollOffset by 20.
        holder.scrollOffset += dx;
    }
}
