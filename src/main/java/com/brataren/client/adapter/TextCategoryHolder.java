/*
 * Wraps an item view that is itself the TextView, gives it an elevation of 1 through ViewCompat,
 * and attaches a TextCategoryClickListener once, so each later bind only has to change the text.
 */
package com.brataren.client.adapter;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

// view holder for a category shown as a single text view
public class TextCategoryHolder extends RecyclerView.ViewHolder {
    final SecondaryCategoryAdapter adapter;
    TextView textView;

    public TextCategoryHolder(SecondaryCategoryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        textView = (TextView) itemView;
        ViewCompat.setElevation(textView, 1.0f);
        this.textView.setOnClickListener(new TextCategoryClickListener(this, adapter));
    }
}
