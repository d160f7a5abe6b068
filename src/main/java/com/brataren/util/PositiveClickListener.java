/*
 * Click handler for a ConfirmDialog's positive button: dismisses the dialog first, then calls
 * onPositiveClick if a listener is set.
 */
package com.brataren.util;

import android.view.View;

class PositiveClickListener implements View.OnClickListener {
    private final ConfirmDialog owner;

    PositiveClickListener(ConfirmDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
        if (owner.listener != null) {
            owner.listener.onPositiveClick();
        }
    }
}
