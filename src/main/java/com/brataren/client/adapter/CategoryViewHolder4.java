/*
 * Holds one category row's views and makes the whole row clickable through a
 * CategoryClickListener5 bound to this holder. The root view must be a LinearLayout that contains
 * a TextView with id category_name.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brataren.client.R;

public class CategoryViewHolder4 extends RecyclerView.ViewHolder {

    final CategoryAdapter5 adapter;
    public LinearLayout itemLayout;
    public TextView nameView;




    public CategoryViewHolder4(CategoryAdapter5 adapter, View view) {
        super(view);
        this.adapter=adapter;

        itemLayout = (LinearLayout) view;
        nameView = (TextView) itemLayout.findViewById(R.id.category_name);
        itemLayout.setOnClickListener(new CategoryClickListener5(this, adapter));
    }
}
