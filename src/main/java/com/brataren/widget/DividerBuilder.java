package com.brataren.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.milelia.list.DividerItemDecoration;

/**
 * Builds the 1dp line drawn between the rows of a vertical list, dark gray unless a colour is set.
 */
public class DividerBuilder {

    private final Context context;
    private int color = Color.DKGRAY;

    public DividerBuilder(Context context) {
        this.context = context;
    }

    public DividerBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public DividerBuilder color(int color) {
        return setColor(color);
    }

    public RecyclerView.ItemDecoration build() {
        DividerItemDecoration divider = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
        divider.setColor(color);
        return divider;
    }
}
