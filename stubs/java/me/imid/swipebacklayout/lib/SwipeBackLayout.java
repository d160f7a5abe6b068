// Stand-in for ikew0ng's SwipeBackLayout library, me.imid.swipebacklayout.lib.SwipeBackLayout, written from the app's
// calls: a FrameLayout that holds an activity's content (attachToActivity, from SwipeBackActivityHelper); the content
// follows a rightward drag begun at the tracked edge (the left one, within 20dp), and released past 30% of the width
// finishes the activity, as scrollToFinishActivity does at once. No shadow, no settle animation, and only the left
// edge is tracked (EDGE_LEFT, the only edge the app uses).
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    public static final int EDGE_LEFT = 1;

    private final float edgeSize;
    private final int touchSlop;
    private int edgeFlags = EDGE_LEFT;
    private Activity activity;
    private View contentView;
    private boolean tracking;
    private float downX;

    public SwipeBackLayout(Context context) {
        super(context);
        edgeSize = 20 * context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
    }

    public void scrollToFinishActivity() {
        contentView.setTranslationX(getWidth());
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    /** Moves the activity's decor child into this layout and this layout into the decor. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        contentView = decor.getChildAt(0);
        decor.removeView(contentView);
        addView(contentView);
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            tracking = contentView != null && (edgeFlags & EDGE_LEFT) != 0 && downX <= edgeSize;
        }
        return tracking && ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getX() - downX > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!tracking) {
            return false;
        }
        float dragged = Math.max(0, ev.getX() - downX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                contentView.setTranslationX(dragged);
                break;
            case MotionEvent.ACTION_UP:
                if (dragged > getWidth() * 0.3f) {
                    scrollToFinishActivity();
                } else {
                    contentView.setTranslationX(0);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                contentView.setTranslationX(0);
                break;
        }
        return true;
    }
}
