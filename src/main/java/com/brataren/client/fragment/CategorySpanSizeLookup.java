package com.brataren.client.fragment;

import android.support.v7.widget.bb;

/**
 * Positions where fragment.adapter.a returns 1 take 12 spans; all others take 4. Three 4-span
 * items fill 12.
 */
class CategorySpanSizeLookup extends bb {
    final CategoryBrandFragment fragment;

    CategorySpanSizeLookup(CategoryBrandFragment categoryBrandFragment) {
        super();
        fragment = categoryBrandFragment;
    }

    @Override
    public int a(int position) {
        return fragment.adapter.a(position) == 1 ? 12 : 4;
    }
}
