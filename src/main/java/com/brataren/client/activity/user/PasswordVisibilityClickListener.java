/*
 * Toggles LoginActivity's password field between plain text and masked dots. It swaps the eye icon
 * and records the current mode in passwordMasked.
 */
package com.brataren.client.activity.user;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.brataren.client.R;

class PasswordVisibilityClickListener implements View.OnClickListener {
    final LoginActivity activity;

    PasswordVisibilityClickListener(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Each click flips passwordMasked.
        if (activity.passwordMasked) {
            activity.togglePasswordIcon.setImageResource(R.drawable.visibility_on);
            // HideReturnsTransformationMethod shows the characters as typed;
            // PasswordTransformationMethod in the other branch masks them.
            activity.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
            activity.passwordMasked = false;
            // Changing the transformation method moves the cursor, so it is put back at the end of
            // the text in both branches.
            activity.passwordEdit.setSelection(activity.passwordEdit.getText().length());
        } else {
            activity.togglePasswordIcon.setImageResource(R.drawable.visibility_off);
            activity.passwordEdit.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
            activity.passwordEdit.setSelection(activity.passwordEdit.getText().length());
            activity.passwordMasked = true;
        }
    }
}
