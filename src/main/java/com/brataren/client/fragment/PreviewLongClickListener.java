/*
 * On a long press of the preview image, vibrates, inflates the menu layout against the fragment's
 * bottom sheet and shows it. The event button is hidden when the logged-in user owns the image,
 * judged by a non-zero ownerId equal to the stored user id. One MenuClickListener serves all three
 * buttons, and a BottomSheetStateListener turns gallery swiping off while the sheet peeks and back
 * on when it hides.
 */
package com.brataren.client.fragment;

import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brataren.client.AppConfig;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.util.FeedbackUtils;

class PreviewLongClickListener implements View.OnLongClickListener {

    final ImagePreviewFragment fragment;

    PreviewLongClickListener(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        FeedbackUtils.vibrate(fragment.getActivity(),
                AppConfig.longPressVibrateMillis);

        new AlertDialog.Builder(fragment.getActivity());

        View sheetView = LayoutInflater
                .from(fragment.getActivity())
                .inflate(R.layout.bs_tweet_preview_menu,
                        fragment.bottomSheet, false);

        TextView saveButton = (TextView) sheetView.findViewById(
                R.id.bs_save);
        TextView eventButton = (TextView) sheetView.findViewById(
                R.id.bs_event);
        TextView cancelButton = (TextView) sheetView.findViewById(
                R.id.cancel);
        if (UserPrefs.isLoggedIn(fragment.getActivity())) {
            // An ownerId of 0 never hides the event button.
            if (fragment.ownerId != 0) {
                if (fragment.ownerId == UserPrefs.getUserId(fragment.getActivity())) {
                    eventButton.setVisibility(View.GONE);
                }
            }
        }

        MenuClickListener clickListener = new MenuClickListener(this);

        eventButton.setOnClickListener(clickListener);
        saveButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);


        fragment.bottomSheet.addOnSheetStateChangeListener(new BottomSheetStateListener(this));
        fragment.bottomSheet.showWithSheetView(sheetView);

        // Returning false reports the long click to the view as not consumed.
        return false;
    }
}
