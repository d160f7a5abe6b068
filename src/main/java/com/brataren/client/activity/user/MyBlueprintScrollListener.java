/*
 * Pages MyBlueprintActivity's staggered list. On each scroll it takes the furthest last-visible
 * position across the first two spans and calls requestMyBlueprints() when fewer than three items
 * remain.
 */
package com.brataren.client.activity.user;

import android.support.v7.widget.RecyclerView;

import com.brataren.client.activity.LoadState;

class MyBlueprintScrollListener extends RecyclerView.OnScrollListener {
    final MyBlueprintActivity activity;

    MyBlueprintScrollListener(MyBlueprintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int totalItemCount = activity.layoutManager.getItemCount();
        // Passing null makes the layout manager allocate the array. Reading indexes 0 and 1
        // requires the manager to have at least two spans.
        int[] lastPositions = activity.layoutManager.findLastVisibleItemPositions((int[]) null);
        int lastVisibleItem = Math.max(lastPositions[0], lastPositions[1]);

        if (activity.loadState != LoadState.loading && activity.loadState != LoadState.reachEnd) {
            // Example: totalItemCount 30 with positions {27, 28} gives 2, which is under 3, so
            // requestMyBlueprints() runs.
            if (totalItemCount > 0 && (totalItemCount - lastVisibleItem < 3)) {
                activity.requestMyBlueprints();
            }
        }
    }
}
