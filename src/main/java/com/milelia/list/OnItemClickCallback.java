/*
 * Receives popup row clicks together with the anchor and offset given to PopupHelper.show, the row
 * view and its position.
 */
package com.milelia.list;

import android.view.View;

public interface OnItemClickCallback {
    void onItemClick(View anchorView, int xOffset, View view, int position);
}
