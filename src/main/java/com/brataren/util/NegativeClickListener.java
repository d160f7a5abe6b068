/*
 * Click handler for a ConfirmDialog's negative button: dismisses the dialog first, then calls
 * onNegativeClick if a listener is set.
 */
package com.brataren.util;

import android.view.View;

class NegativeClickListener implements View.OnClickListener {
    private final ConfirmDialog owner;

    NegativeClickListener(ConfirmDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
        if (owner.listener != null) {
            owner.listener.onNegativeClick();
        }
    }
}
