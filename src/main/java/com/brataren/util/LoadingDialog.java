/*
 * Shows a full-screen loading dialog with a message that the back key can't cancel. The dialog is
 * held in a static field so dismiss can close it from anywhere.
 */
package com.brataren.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.brataren.client.R;

public class LoadingDialog {
    private static Dialog dialog;

    public static void show(Context context, String message) {
        View loadingView = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
        TextView textView = (TextView) loadingView.findViewById(R.id.tv_load_context);

        textView.setText(message);
        // Each show puts a new dialog in the field. A dialog still open from an earlier show is no
        // longer referenced, so dismiss closes only the latest one.
        dialog = new Dialog(context, R.style.loading_dialog);
        dialog.setCancelable(false);
        dialog.setContentView(loadingView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field makes a second dismiss do nothing.
            dialog = null;
        }
    }
}
