/*
 * Clips an ImageView to a rectangle with rounded corners, built on each draw from the current size
 * so the corners follow resizing.
 */
package com.brataren.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView with rounded corners of 3dp, the radius most of the app's CornerTransformations use.
 */
public class RoundedImageView extends ImageView {

    private final Path outline = new Path();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 3dp in pixels, so at density 2 the radius is 6px.
        float radius = 3 * getResources().getDisplayMetrics().density;
        outline.reset();
        outline.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        // Clipping before super.onDraw keeps the whole image inside the rounded outline.
        canvas.clipPath(outline);
        super.onDraw(canvas);
    }
}
