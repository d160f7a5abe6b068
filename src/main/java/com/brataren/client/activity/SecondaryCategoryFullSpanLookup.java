/*
 * Span sizes for the category grid. Items whose adapter view type is 1 take 4 spans, and every
 * other type takes 1.
 */
package com.brataren.client.activity;

import android.support.v7.widget.GridLayoutManager;

class SecondaryCategoryFullSpanLookup extends GridLayoutManager.SpanSizeLookup
{

    SecondaryCategoryFullSpanLookup(SecondaryCategoryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int i)
    {
        // Example: a type 0 item gets 1 span here, unlike the other two lookups.
        return activity.categoryAdapter.getItemViewType(i) == 1 ? 4 : 1;
    }

    final SecondaryCategoryActivity activity;
}
