package com.brataren.client.adapter;

import android.view.MotionEvent;
import android.view.View;

class TouchPositionTracker implements View.OnTouchListener {
    final ImageViewHolder2 holder;
    final ProductDetailAdapter2 adapter;

    TouchPositionTracker(ImageViewHolder2 holder, ProductDetailAdapter2 adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Raw screen X and Y go into lastX and lastY, and returning false lets click and
        // long-click still run.
        holder.adapter.lastX = event.getRawX();
        holder.adapter.lastY = event.getRawY();
        return false;
    }
}
