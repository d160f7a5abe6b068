/*
 * Tells the brand grid how many of its 12 spans each item of brandAdapter takes, based on the
 * item's view type.
 */
package com.brataren.client.fragment;

import android.support.v7.widget.GridLayoutManager;

class BrandSpanLookup extends GridLayoutManager.SpanSizeLookup {
    final BrandHomeFragment host;

    BrandSpanLookup(BrandHomeFragment fragment) {
        super();
        host = fragment;
    }

    // Out of 12 spans: view types 1, 3 and 5 fill the row, type 0 takes 3, all others take 4.
    @Override
    public int getSpanSize(int position) {
        int categoryType = 0;
        // This places type-0 items four to a row and the unlisted types three to a row.
        if (host.brandAdapter.getItemViewType(position) != categoryType) {
            if (host.brandAdapter.getItemViewType(position) == 1) {
                return 12;
            } else if(host.brandAdapter.getItemViewType(position) == 3) {
                return 12;
            } else if(host.brandAdapter.getItemViewType(position) == 5) {
                return 12;
            }

            return 4;
        }

        return 3;
    }
}
