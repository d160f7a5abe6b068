/*
 * Shows a horizontal list of strings in a PopupWindow placed at a touch point (x, y), with a small
 * pointer image lined up with that point, and forwards row clicks to the callback set with
 * setListener. Each show call builds a new window and keeps it in popupWindow so that dismiss can
 * close it.
 */
package com.milelia.list;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.brataren.util.AppUtils;

import java.util.List;

public class PopupHelper {
    PopupWindow popupWindow;

    private Context context;

    OnItemClickCallback listener;

    public void setListener(OnItemClickCallback listener) {
        this.listener = listener;
    }

    public void show(Context context, View anchorView, int xOffset, List<String> items, float x, float y) {

        this.context = context;

        ViewGroup popupView = (ViewGroup) LayoutInflater.from(context).inflate(LayoutRes.popup_list, null);

        RecyclerView recyclerView = (RecyclerView) popupView.findViewById(IdRes.rv_popup);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        PopupAdapter adapter = new PopupAdapter(items);
        adapter.setAnchorView(anchorView);
        adapter.setXOffset(xOffset);
        // The listener must be set before show is called, because the adapter takes it only at
        // this point.
        adapter.setListener(listener);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL));

        // Each item gets 51 dp, so three items make a window 153 dp wide; the height is a fixed 47
        // dp.
        int width = recyclerView.getAdapter().getItemCount() * AppUtils.dpToPx(context, 51);
        int height = AppUtils.dpToPx(context, 47);

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(DrawableRes.ic2);

        // Subtracting 7.5 dp, half of the 15 dp pointer width, centers the pointer on its target.
        // Near the left edge, where x is below half the width, the target is x itself. Near the
        // right edge, it is the width minus the distance to the screen's right side. Otherwise it
        // is the middle of the popup. For example, a width of 153 dp and an x of 40 dp give a
        // translation of 32.5 dp.
        if (x < width /2) {
            imageView.setTranslationX(x - AppUtils.dpToPx(context, 7.5f));
        } else {
            float offset = AppUtils.getScreenWidth(context) - x;
            if (offset < width /2) {
                imageView.setTranslationX(width - offset - AppUtils.dpToPx(context, 7.5f));
            } else {
                imageView.setTranslationX(width/2 - AppUtils.dpToPx(context, 7.5f));
            }
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppUtils.dpToPx(context, 15), AppUtils.dpToPx(context, 7));
        popupView.addView(imageView, params);

        popupWindow = new PopupWindow(popupView, width, height, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // With Gravity.CENTER the offsets are measured from the center, so subtracting half the
        // screen size puts the window's center at x and its center half its height above y.
        popupWindow.showAtLocation(anchorView, Gravity.CENTER,
                (int) x - AppUtils.getScreenWidth(context) / 2, (int) y - AppUtils.getScreenHeight(context) / 2 - height / 2);
    }

    /**
     * Does nothing if show was never called or the window is already closed.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
