package com.brataren.client.fragment;

import com.flipboard.bottomsheet.l;
import com.flipboard.bottomsheet.m;

/**
 * The field named fragment holds the long-press listener, and that listener's own fragment field
 * is the preview. Only PEEKED and HIDDEN change swiping; other states leave it as it is.
 */
class BottomSheetStateListener implements l {
    final PreviewLongClickListener fragment;

    BottomSheetStateListener(PreviewLongClickListener pressHandler) {
        this.fragment = pressHandler;
    }

    @Override
    public void a(m state) {
        if (state == m.PEEKED) {
            fragment.fragment.setChromeVisible(false);
        }

        if (state == m.HIDDEN) {
            fragment.fragment.setChromeVisible(true);
        }
    }

}
