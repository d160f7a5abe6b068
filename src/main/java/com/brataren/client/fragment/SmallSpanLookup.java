package com.brataren.client.fragment;

import android.support.v7.widget.GridLayoutManager;

/**
 * Span sizes for 1 to 5 categories. The fragment's current adapter is read on every call.
 */
class SmallSpanLookup extends GridLayoutManager.SpanSizeLookup {

    final CategoryBrandFragment fragment;

    SmallSpanLookup(CategoryBrandFragment f){
        fragment = f;
    }

    @Override
    public int getSpanSize(int i) {
        // view types 1 and 0 fill the whole row, the rest take a third
        return (fragment.adapter.getItemViewType(i) == 1 || fragment.adapter.getItemViewType(i) == 0) ? 12 : 4;
    }
}
