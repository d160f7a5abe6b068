/*
 * Shows the tapped TextView's current text in OtherUserActivity's intro dialog. The clicked view
 * must be a TextView, or the cast throws ClassCastException.
 */
package com.brataren.client.activity.user;

import android.view.View;
import android.widget.TextView;

class OtherUserTabClickListener implements View.OnClickListener {
    final OtherUserActivity activity;

    OtherUserTabClickListener(OtherUserActivity myActivity) {
        activity = myActivity;
    }
    @Override
    public void onClick(View v) {
        TextView tView = (TextView) v;
        String content = tView.getText().toString();
        activity.showIntroDialog(content);
    }
}
