/*
 * Turns a touch on the sort screen's letter bar into a letter and scrolls the list to the
 * adapter's section for it.
 */
package com.brataren.client.activity;

import android.view.MotionEvent;
import android.view.View;

class BrandSortTouchListener implements View.OnTouchListener {

    final BrandSortActivity activity;

    BrandSortTouchListener(BrandSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int h = v.getHeight();
        float y = event.getY();
        // Each letter gets an equal slice of the bar. With height 100 and 4 letters, y 60 gives
        // 60/100*4 = 2.4, so index 2. Touches outside the bar are clamped to index 0 or size minus
        // 1.
        int pos = (int) (y / h / (1.0f / activity.letters.size()));
        if (pos < 0) {
            pos = 0;
        } else if (pos > activity.letters.size() - 1) {
            pos = activity.letters.size() - 1;
        }
        char letter = activity.letters.get(pos).charAt(0);
        pos = activity.adapter.getPositionForSection(letter);
        // When the letter has no section (-1), the list does not move.
        if (pos != -1) {
            activity.listView.setSelection(pos);
        }
        return true;
    }
}
