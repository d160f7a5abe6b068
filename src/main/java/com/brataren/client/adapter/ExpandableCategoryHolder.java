/*
 * Holds the views of a category row that has a clickable header, with an arrow and a title, above
 * a grid of child categories, and wires the header to ExpandableCategoryClickListener. The item
 * view must be a LinearLayout containing all four ids; the cast and the lookups happen once here,
 * and SecondaryCategoryAdapter fills the views on each bind.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brataren.client.R;
import com.brataren.widget.CategoryGridView;

public class ExpandableCategoryHolder extends RecyclerView.ViewHolder {
    final SecondaryCategoryAdapter adapter;
    LinearLayout headerLayout;
    ImageView arrowIcon;
    TextView titleView;
    CategoryGridView gridView;

    public ExpandableCategoryHolder(SecondaryCategoryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        LinearLayout headerView = (LinearLayout) itemView;
        headerLayout = (LinearLayout)headerView.findViewById(R.id.header_layout);
        arrowIcon = (ImageView)headerView.findViewById(R.id.arrow_icon);
        titleView = (TextView)headerView.findViewById(R.id.category_title);
        gridView = (CategoryGridView)headerView.findViewById(R.id.category_content);
        headerLayout.setOnClickListener(new ExpandableCategoryClickListener(this, adapter));

    }

}
