/*
 * Holds the title text and arrow image of one third-level category row for reuse.
 */
package com.brataren.client.activity;

import android.widget.ImageView;
import android.widget.TextView;

public class ThirdCategoryViewHolder {
    final ThirdCategoryAdapter adapter;
    TextView title;
    ImageView arrow;

    public ThirdCategoryViewHolder(ThirdCategoryAdapter adapter) {
        this.adapter = adapter;
    }
}
