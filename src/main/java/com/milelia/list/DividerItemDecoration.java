/*
 * getItemOffsets reserves dividerSize pixels after each child, below it when vertical and to its
 * right when horizontal, and onDraw paints a rectangle into that gap. The orientation is fixed in
 * the constructor and selects the branch in both methods, so the side that is reserved and the
 * side that is drawn always match.
 */
package com.milelia.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brataren.util.AppUtils;

/**
 * Draws a line dividerSize pixels thick (dark gray unless setColor is called) between adjacent
 * children of a linear RecyclerView, in either orientation.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Paint dividerPaint; // 画线的画笔

    /**
     * Thickness in pixels, taken from AppUtils.dpToPx(context, 1). The same value sets both the
     * offset and the drawn rectangle.
     */
    private int dividerSize;

    private int orientation = LinearLayoutManager.VERTICAL; // 默认垂直方向

    /**
     * @param orientation 方向 VERTICAL or HORIZONTAL
     */
    public DividerItemDecoration(Context context, int orientation) {

        this.orientation = orientation;
        // Any value other than the two LinearLayoutManager constants is rejected, because onDraw
        // would otherwise treat it as horizontal.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        dividerSize = AppUtils.dpToPx(context, 1);

        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(Color.DKGRAY);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Changes the shared paint, so the new color appears on the next draw pass.
     */
    public void setColor(int color) {
        dividerPaint.setColor(color);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(canvas, parent);
        } else {
            drawHorizontal(canvas, parent);
        }
    }

    /**
     * Each line spans the parent's width inside its left and right padding. The loop stops one
     * child short, so no line is drawn after the last visible child, even though getItemOffsets
     * reserved space there.
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize - 1; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts at the top of the gap, just below the child's bottom margin. For example, a
            // child bottom of 100, a margin of 4 and a size of 3 give a rectangle from 104 to 107.
            final int rectTop = child.getBottom() + params.bottomMargin;
            final int rectBottom = rectTop + dividerSize;
            canvas.drawRect(left, rectTop, right, rectBottom, dividerPaint); // 画矩形
        }
    }

    /**
     * Same as drawVertical with the axes swapped. Each line runs the parent's height inside the
     * top and bottom padding and sits just right of the child's right margin.
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize - 1; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int rectLeft = child.getRight() + params.rightMargin;
            final int rectRight = rectLeft + dividerSize;
            canvas.drawRect(rectLeft, top, rectRight, bottom, dividerPaint);
        }
    }

    /**
     * Applies to every item, including the last one, so the content grows by dividerSize for each
     * item.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }
}
