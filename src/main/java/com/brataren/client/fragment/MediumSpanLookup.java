package com.brataren.client.fragment;

import android.support.v7.widget.GridLayoutManager;

/**
 * Span sizes for 6 to 16 categories: in 12 columns, half-width items sit two per row and the
 * others three per row.
 */
class MediumSpanLookup extends GridLayoutManager.SpanSizeLookup {

    final CategoryBrandFragment fragment;

    MediumSpanLookup(CategoryBrandFragment f){
        fragment = f;
    }

    @Override
    public int getSpanSize(int i) {
        // view type 1 fills the row, type 0 takes half, the rest a third
        return fragment.adapter.getItemViewType(i) == 1 ? 12 :
                (fragment.adapter.getItemViewType(i) == 0 ? 6 : 4);
    }
}
