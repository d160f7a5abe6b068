/*
 * Finishes the jump that appendBrands starts: on the first scroll event after needScroll is set,
 * it scrolls the grid so that the all-brands header at scrollTarget reaches the top.
 */
package com.brataren.client.fragment;

import android.support.v7.widget.RecyclerView;

import com.brataren.util.AppUtils;

class BrandScrollListener extends RecyclerView.OnScrollListener {
    final BrandHomeFragment host;

    BrandScrollListener(BrandHomeFragment fragment) {
        super();
        host = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (host.needScroll) {
            // Cleared before scrollBy so that the scroll event scrollBy itself triggers does not
            // repeat the adjustment.
            host.needScroll = false;
            // getChildAt takes an index among the visible children, hence scrollTarget minus the
            // first visible position. For example, a header top of 120 px plus 25 dp at density 2
            // scrolls 170 px.
            recyclerView.scrollBy(0, recyclerView.getChildAt(host.scrollTarget - host.layoutManager.findFirstVisibleItemPosition()).getTop() + (AppUtils.dpToPx(host.getActivity(), 25.0f)));
        }
    }
}
