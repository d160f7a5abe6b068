/*
 * Holds the arrow image and title text of one second-level category row for reuse.
 */
package com.brataren.client.activity;

import android.widget.ImageView;
import android.widget.TextView;

public class SecondCategoryViewHolder {
    final SecondCategoryAdapter adapter;
    ImageView arrow;
    TextView title;

    public SecondCategoryViewHolder(SecondCategoryAdapter adapter) {
        this.adapter = adapter;
    }
}
