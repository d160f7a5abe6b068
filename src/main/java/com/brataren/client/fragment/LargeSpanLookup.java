package com.brataren.client.fragment;

import android.support.v7.widget.GridLayoutManager;

/**
 * Span sizes for more than 16 categories: in 12 columns, categories sit four per row (a quarter
 * width, as CategoryAdapter4 sizes them) and the others three per row.
 */
class LargeSpanLookup extends GridLayoutManager.SpanSizeLookup {

    final CategoryBrandFragment fragment;

    LargeSpanLookup(CategoryBrandFragment f){
        fragment = f;
    }

    @Override
    public int getSpanSize(int i) {
        // view type 1 fills the row, type 0 takes a quarter, the rest a third
        return fragment.adapter.getItemViewType(i) == 1 ? 12 :
                (fragment.adapter.getItemViewType(i) == 0 ? 3 : 4);
    }
}
