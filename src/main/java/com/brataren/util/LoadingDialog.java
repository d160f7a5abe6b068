package com.brataren.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Only the most recently shown dialog is kept, so dismiss closes just that one.
 */
public class LoadingDialog {
    private static Dialog dialog;

    public static void show(Context context, String message) {
        View loadingView = LayoutInflater.from(context).inflate(2130968711, null);
        TextView textView = (TextView) loadingView.findViewById(2131427827);

        textView.setText(message);
        dialog = new Dialog(context, 2131231090);
        // The Back key cannot cancel it, so only dismiss() closes it.
        dialog.setCancelable(false);
        dialog.setContentView(loadingView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
