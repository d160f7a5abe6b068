/*
 * Span sizes in three widths by view type: type 1 takes 4 spans, type 0 takes 2, and any other
 * type takes 1.
 */
package com.brataren.client.activity;

import android.support.v7.widget.GridLayoutManager;

class SecondaryCategoryTypeSpanLookup extends GridLayoutManager.SpanSizeLookup
{

    SecondaryCategoryTypeSpanLookup(SecondaryCategoryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int i)
    {
        byte byte0;
        // getItemViewType is called again in the else branch, so it can run twice per position.
        if(activity.categoryAdapter.getItemViewType(i) == 1)
            byte0 = 4;
        else
        if(activity.categoryAdapter.getItemViewType(i) == 0)
            byte0 = 2;
        else
            byte0 = 1;
        return byte0;
    }

    final SecondaryCategoryActivity activity;
}
