/*
 * Binds a category list to RecyclerView rows using the platform's one-text layout. Each holder
 * keeps a reference back to its adapter, so its click handler reads the adapter's categories and
 * listener fields at tap time rather than values copied at bind time. Both fields are
 * package-visible, so replacing them changes what later taps report.
 */
package com.brataren.client.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brataren.bean.Category;
import com.brataren.client.c.CategoryClickListener;

import java.util.List;

/**
 * Parent categories of OtherCategoryActivity, one name per row. A tap reports the row's position,
 * category id and name.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.NameHolder> {

    private Context context;
    /**
     * The adapter holds this list directly, so the rows only show changes to it after a
     * RecyclerView notify call.
     */
    List<Category> categories;
    CategoryClickListener listener;

    public CategoryAdapter(Context context, List<Category> categories, CategoryClickListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public NameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new NameHolder(this, view);
    }

    @Override
    public void onBindViewHolder(NameHolder holder, int position) {
        holder.nameView.setText(categories.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class NameHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final CategoryAdapter adapter;
        TextView nameView;

        NameHolder(CategoryAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            nameView = (TextView) view.findViewById(android.R.id.text1);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // This is the holder's current adapter position, not the position it was bound at, so
            // a row that moved since binding still reports its own category.
            int position = getAdapterPosition();
            Category category = adapter.categories.get(position);
            // For a tap on the third row, the listener receives 2 with that category's id and
            // name.
            adapter.listener.onParentCategorySelected(position, category.getCategoryId(), category.getName());
        }
    }
}
