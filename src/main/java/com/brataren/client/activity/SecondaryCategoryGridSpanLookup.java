/*
 * Span sizes for the category grid. View types 0 and 1 take 4 spans each, and any other type takes
 * 1.
 */
package com.brataren.client.activity;

import android.support.v7.widget.GridLayoutManager;

class SecondaryCategoryGridSpanLookup extends GridLayoutManager.SpanSizeLookup
{

    SecondaryCategoryGridSpanLookup(SecondaryCategoryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int i)
    {
        // Example: view type 2 fails both inequality checks and gets 1.
        return activity.categoryAdapter.getItemViewType(i) != 1 && activity.categoryAdapter.getItemViewType(i) != 0 ? 1 : 4;
    }

    final SecondaryCategoryActivity activity;
}
