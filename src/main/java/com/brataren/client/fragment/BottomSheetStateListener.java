package com.brataren.client.fragment;

import com.flipboard.bottomsheet.BottomSheetLayout;

/**
 * The field named fragment holds the long-press listener, and that listener's own fragment field
 * is the preview. Only PEEKED and HIDDEN change swiping; other states leave it as it is.
 */
class BottomSheetStateListener implements BottomSheetLayout.OnSheetStateChangeListener {
    final PreviewLongClickListener fragment;

    BottomSheetStateListener(PreviewLongClickListener pressHandler) {
        this.fragment = pressHandler;
    }

    @Override
    public void onSheetStateChanged(BottomSheetLayout.State state) {
        if (state == BottomSheetLayout.State.PEEKED) {
            fragment.fragment.setChromeVisible(false);
        }

        if (state == BottomSheetLayout.State.HIDDEN) {
            fragment.fragment.setChromeVisible(true);
        }
    }

}
