package com.brataren.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import uk.co.senab.photoview.PhotoView;

/**
 * Crops a picture to a square. The picture fills the layout (centre crop) and can be moved and zoomed
 * with the fingers; the square, as wide as the layout less 20dp each side and centred, is framed in
 * white and the rest dimmed. clip() returns what lies inside the square.
 */
public class ClipImageLayout extends RelativeLayout {

    private final PhotoView imageView;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path outside = new Path();

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new PhotoView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageView(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    private int padding() {
        return (int) (20 * getResources().getDisplayMetrics().density);
    }

    private int side() {
        return getWidth() - 2 * padding();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int top = (getHeight() - side()) / 2;
        outside.reset();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(padding(), top, padding() + side(), top + side(), Path.Direction.CW);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xAA000000);
        canvas.drawPath(outside, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawRect(padding(), top, padding() + side(), top + side(), paint);
    }

    public Bitmap clip() {
        Bitmap whole = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        imageView.draw(new Canvas(whole));
        return Bitmap.createBitmap(whole, padding(), (getHeight() - side()) / 2, side(), side());
    }

    public Bitmap getClippedBitmap() {
        return clip();
    }
}
