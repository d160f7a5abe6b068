/*
 * Caches the child views of one brand row so that BrandFilterAdapter2.getView can reuse them
 * through the row view's tag.
 */
package com.brataren.client.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BrandViewHolder3 {
    ImageView logoView;
    TextView nameView;
    TextView sectionTitle;
    public ImageView checkIcon;
    View divider;
    RelativeLayout container;

}
