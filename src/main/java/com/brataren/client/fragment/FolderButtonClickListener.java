/*
 * Toggles the folder popup of an ImageSelectFragment when the folder name is clicked, building the
 * popup lazily on first use and scrolling its list near the selected folder.
 */
package com.brataren.client.fragment;

import android.view.View;

class FolderButtonClickListener implements View.OnClickListener {

    final ImageSelectFragment fragment;

    FolderButtonClickListener(ImageSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.popup == null) {
            fragment.initPopup();
        }

        /* Show or hide the popup */
        if (fragment.popup.isShowing()) {
            fragment.popup.dismiss();
        } else {
            fragment.popup.show();
            // Scrolls the list to one row before the selected folder, e.g. selected 3 scrolls to
            // 2; index 0 stays 0 so the position never goes negative.
            int k = fragment.folderAdapter.getSelectedIndex();
            if (k != 0) {
                k -= 1;
            }
            fragment.popup.getListView().setSelection(k);
        }
    }

}
