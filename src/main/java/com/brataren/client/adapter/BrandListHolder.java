/*
 * Plain view cache for one BrandListAdapter row, kept in the row view's tag so getView can skip
 * findViewById when the row is reused.
 */
package com.brataren.client.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BrandListHolder {
    TextView titleView;
    TextView firstWordView;
    public ImageView badgeView;
    ImageView logoView;
    View dividerView;
    RelativeLayout contentLayout;
}
