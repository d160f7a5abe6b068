/*
 * Clips a Volley NetworkImageView to the circle centred in it, so a bitmap loaded from the network
 * is drawn round like a local one.
 */
package com.brataren.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * A Volley NetworkImageView drawn as the largest circle that fits it.
 */
public class CircleNetworkImage extends NetworkImageView {

    private final Path circle = new Path();

    public CircleNetworkImage(Context context) {
        super(context);
    }

    public CircleNetworkImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        circle.reset();
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // The clip must come before super.onDraw; set after it, the image would already be drawn
        // square.
        canvas.clipPath(circle);
        super.onDraw(canvas);
    }
}
