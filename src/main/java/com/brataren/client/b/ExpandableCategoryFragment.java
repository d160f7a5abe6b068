package com.brataren.client.b;

/**
 * Like CategoryGridFragment, for secondaries that have children: one expandable row per secondary
 * category with the grid of its children, as SecondaryCategoryAdapter lays it out in one column.
 */
public class ExpandableCategoryFragment extends CategoryGridFragment {

    @Override
    int getSpanCount() {
        return 1;
    }
}
