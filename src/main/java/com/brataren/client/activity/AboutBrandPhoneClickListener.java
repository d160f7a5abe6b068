package com.brataren.client.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

/**
 * Dials the number shown in phoneText of one address row. ACTION_DIAL only opens the dialer and
 * does not start the call.
 */
class AboutBrandPhoneClickListener implements View.OnClickListener {
    final AboutBrandActivity activity;
    final TextView phoneText;

    AboutBrandPhoneClickListener(AboutBrandActivity activity, TextView phoneText) {
        this.activity = activity;
        this.phoneText = phoneText;
    }

    @Override
    public void onClick(View v) {
        // The number is read at click time, not when the listener is created.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phoneText.getText().toString()));
        activity.startActivity(intent);
    }
}
