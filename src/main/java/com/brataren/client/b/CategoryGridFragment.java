package com.brataren.client.b;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brataren.client.activity.OtherCategoryActivity;
import com.brataren.client.adapter.SecondaryCategoryAdapter;
import com.brataren.client.listener.CategoryClickListener;

/**
 * OtherCategoryActivity's secondary categories (its public secondaryCategories) as a three-column
 * grid of names, for a parent whose secondaries have no children. A tap goes to the activity's
 * onSubCategoryClick.
 */
public class CategoryGridFragment extends Fragment implements CategoryClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), getSpanCount()));
        recyclerView.setAdapter(new SecondaryCategoryAdapter(
                ((OtherCategoryActivity) getActivity()).secondaryCategories, getActivity(), recyclerView, this));
        return recyclerView;
    }

    /** The span count SecondaryCategoryAdapter.updateData uses for a list without children. */
    int getSpanCount() {
        return 3;
    }

    @Override
    public void onCategoryClick(int id, String title) {
        ((OtherCategoryActivity) getActivity()).onSubCategoryClick(id, title);
    }

    /** Secondary category lists hold no brand cells. */
    @Override
    public void onBrandClick(int certifiedBrandId, int merchantId) {
    }
}
