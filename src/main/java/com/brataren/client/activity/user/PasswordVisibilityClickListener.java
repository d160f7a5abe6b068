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
        // pendingLogin true means the password is currently masked. Each click flips it.
        if (activity.pendingLogin) {
            activity.togglePasswordIcon.setImageResource(R.drawable.visibility_on);
            activity.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
            activity.pendingLogin = false;
            // Swapping the transformation method can move the cursor, so put it back at the end
            // for further typing.
            activity.passwordEdit.setSelection(activity.passwordEdit.getText().length());
        } else {
            activity.togglePasswordIcon.setImageResource(R.drawable.visibility_off);
            activity.passwordEdit.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
            activity.passwordEdit.setSelection(activity.passwordEdit.getText().length());
            activity.pendingLogin = true;
        }
    }
}
