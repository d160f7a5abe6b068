package com.brataren.client.fragment;

import com.flipboard.bottomsheet.BottomSheetLayout;

/**
 * pressHandler is the long-press listener, and its fragment field is the preview. Only PEEKED and
 * HIDDEN change swiping; other states leave it as it is.
 */
class BottomSheetStateListener implements BottomSheetLayout.OnSheetStateChangeListener {
    final PreviewLongClickListener pressHandler;

    BottomSheetStateListener(PreviewLongClickListener pressHandler) {
        this.pressHandler = pressHandler;
    }

    @Override
    public void onSheetStateChanged(BottomSheetLayout.State state) {
        if (state == BottomSheetLayout.State.PEEKED) {
            pressHandler.fragment.setChromeVisible(false);
        }

        if (state == BottomSheetLayout.State.HIDDEN) {
            pressHandler.fragment.setChromeVisible(true);
        }
    }

}
