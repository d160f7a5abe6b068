// Stand-in for Flipboard's bottomsheet library, com.flipboard.bottomsheet.BottomSheetLayout, written from the app's
// calls: a FrameLayout that shows a sheet view at its bottom (showWithSheetView; it goes PREPARING then PEEKED), takes
// it away on dismissSheet or on a touch above the sheet (HIDDEN), and tells its state listeners of each change. No
// slide animation, dimming or dragging the sheet up to EXPANDED.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.concurrent.CopyOnWriteArrayList;

public class BottomSheetLayout extends FrameLayout {

    public enum State {
        HIDDEN, PREPARING, PEEKED, EXPANDED
    }

    public interface OnSheetStateChangeListener {
        void onSheetStateChanged(State state);
    }

    private final CopyOnWriteArrayList<OnSheetStateChangeListener> stateListeners = new CopyOnWriteArrayList<>();
    private State state = State.HIDDEN;
    private View sheetView;

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showWithSheetView(View sheetView) {
        if (isSheetShowing()) {
            dismissSheet();
        }
        setState(State.PREPARING);
        ViewGroup.LayoutParams given = sheetView.getLayoutParams();
        LayoutParams params = given == null
                ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT) : new LayoutParams(given);
        params.gravity = Gravity.BOTTOM;
        addView(sheetView, params);
        this.sheetView = sheetView;
        setState(State.PEEKED);
    }

    public void dismissSheet() {
        if (sheetView == null) {
            return;
        }
        removeView(sheetView);
        sheetView = null;
        setState(State.HIDDEN);
    }

    public boolean isSheetShowing() {
        return state != State.HIDDEN;
    }

    public void addOnSheetStateChangeListener(OnSheetStateChangeListener listener) {
        stateListeners.add(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (sheetView != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN && ev.getY() < sheetView.getTop()) {
            dismissSheet();
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void setState(State state) {
        if (this.state != state) {
            this.state = state;
            for (OnSheetStateChangeListener listener : stateListeners) {
                listener.onSheetStateChanged(state);
            }
        }
    }
}
