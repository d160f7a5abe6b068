package com.brataren.client.fragment;

import android.support.v7.widget.GridLayoutManager;

/**
 * Positions where fragment.adapter.getItemViewType returns 1 take 12 spans; all others take 4.
 * Three 4-span items fill 12.
 */
class CategorySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final CategoryBrandFragment fragment;

    CategorySpanSizeLookup(CategoryBrandFragment categoryBrandFragment) {
        super();
        fragment = categoryBrandFragment;
    }

    @Override
    public int getSpanSize(int position) {
        return fragment.adapter.getItemViewType(position) == 1 ? 12 : 4;
    }
}
