package com.brataren.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Lays the items out in spanCount columns.
 */
public class ColumnLayoutManager extends GridLayoutManager {

    public ColumnLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
