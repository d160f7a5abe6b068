/*
 * Wraps a MaterialDialog with a title, message and two buttons; call setContent before show to
 * fill them. Each button handler dismisses the dialog, then calls the matching method of the
 * listener from setListener, if one is set.
 */
package com.brataren.util;

import android.content.Context;

import me.drakeet.materialdialog.MaterialDialog;

public class ConfirmDialog {
    public MaterialDialog dialog;
    ConfirmDialogListener listener;

    public ConfirmDialog(Context context) {
        dialog = new MaterialDialog(context);
    }

    /**
     * Sets the texts; show() then opens the dialog. Both button handlers are attached anew on
     * every call.
     */
    public void setContent(String title, String text, String positive, String negative) {
        dialog.setTitle(title);
        dialog.setMessage(text);
        dialog.setPositiveButton(positive, new PositiveClickListener(this));
        dialog.setNegativeButton(negative, new NegativeClickListener(this));
    }

    public void show() {
        if(dialog != null) {
            dialog.show();
        }
    }

    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }
}
