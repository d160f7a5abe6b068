package com.brataren.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * A header shown above a RecyclerView's first row that scrolls away with the list. attachTo puts the
 * list and the header into one frame, keeps the first row of items down by the header's height and
 * moves the header with the first row.
 */
public class HeaderLayout extends RelativeLayout {

    private RecyclerView recycler;

    public HeaderLayout(Context context) {
        super(context);
    }

    public HeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A header holding the given layout. */
    public static HeaderLayout inflate(Context context, int layoutRes) {
        HeaderLayout header = new HeaderLayout(context);
        View.inflate(context, layoutRes, header);
        return header;
    }

    public static HeaderLayout create(Activity activity, int layoutRes) {
        return inflate(activity, layoutRes);
    }

    public void attachTo(RecyclerView recycler) {
        this.recycler = recycler;
        ViewGroup parent = (ViewGroup) recycler.getParent();
        int index = parent.indexOfChild(recycler);
        ViewGroup.LayoutParams params = recycler.getLayoutParams();
        parent.removeViewAt(index);
        FrameLayout frame = new FrameLayout(getContext());
        frame.addView(recycler, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        frame.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        parent.addView(frame, index, params);
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) < firstRowSize()) {
                    outRect.top = getHeight();
                }
            }
        });
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                followFirstRow();
            }
        });
    }

    private int firstRowSize() {
        RecyclerView.LayoutManager manager = recycler.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    /** The header sits just above the first row, or out of sight once that row has scrolled off. */
    private void followFirstRow() {
        View first = recycler.getChildAt(0);
        if (first != null && recycler.getChildAdapterPosition(first) < firstRowSize()) {
            setTranslationY(recycler.getLayoutManager().getDecoratedTop(first));
        } else {
            setTranslationY(-getHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The first row keeps room for the header's current height.
        if (changed && recycler != null) {
            recycler.invalidateItemDecorations();
        }
    }
}
