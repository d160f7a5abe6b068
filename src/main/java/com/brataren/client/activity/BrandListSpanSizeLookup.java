/*
 * Makes the first grid item take two spans and every other item take one.
 */
package com.brataren.client.activity;

import android.support.v7.widget.GridLayoutManager;

class BrandListSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final OctoberBrandListActivity activity;

    BrandListSpanSizeLookup(OctoberBrandListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        return position == 0 ? 2 : 1;
    }
}
