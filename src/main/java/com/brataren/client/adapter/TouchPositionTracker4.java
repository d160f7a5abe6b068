package com.brataren.client.adapter;

import android.view.MotionEvent;
import android.view.View;

class TouchPositionTracker4 implements View.OnTouchListener {
    final RecommendViewHolder holder;
    final ProductDetailAdapter2 adapter;

    TouchPositionTracker4(RecommendViewHolder holder, ProductDetailAdapter2 adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Raw screen X and Y go into lastX and lastY, and returning false lets long-click
        // still run.
        holder.adapter.lastX = event.getRawX();
        holder.adapter.lastY = event.getRawY();
        return false;
    }
}
