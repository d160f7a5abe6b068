package com.brataren.util;

import android.content.Context;

import me.a.a.a_2;

/**
 * Forwards button clicks to an optional ConfirmDialogListener, which can be set any time before a
 * click.
 */
public class ConfirmDialog {
    public a_2 dialog;
    ConfirmDialogListener listener;

    public ConfirmDialog(Context context) {
        dialog = new a_2(context);
    }

    /**
     * Both button handlers are attached anew on every call.
     */
    public void show(String title, String text, String positive, String negative) {
        dialog.a(title);
        dialog.b(text);
        dialog.a(positive, new PositiveClickListener(this));
        dialog.b(negative, new NegativeClickListener(this));
    }

    public void dismiss() {
        if(dialog != null) {
            dialog.a();
        }
    }

    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }
}
