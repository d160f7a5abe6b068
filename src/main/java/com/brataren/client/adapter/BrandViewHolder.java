package com.brataren.client.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches the header row's views in the row tag, so a recycled header skips the findViewById calls.
 */
final class BrandViewHolder {

    final BrandProductAdapter adapter;
    TextView describeText;
    RelativeLayout followLayout;
    TextView followText;
    ImageView followIcon;
    TextView supportText;
    View divider;
    TextView brandNameText;
    RelativeLayout officialLayout;
    RelativeLayout headerLayout;
    
    BrandViewHolder(BrandProductAdapter infoadapter) {
        adapter = infoadapter;
    }
}
