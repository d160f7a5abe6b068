package com.brataren.client.activity.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class FeedbackTextWatcher implements TextWatcher {
    final FadebackActivity activity;

    FeedbackTextWatcher(FadebackActivity activity) {
        this.activity = activity;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        // The check uses the edit's start offset before the change lands: an edit at offset 999 or
        // later shows text_warring and disables text_ok.
        if(start >= 999){
            activity.text_warring.setVisibility(View.VISIBLE);
            activity.text_ok.setEnabled(false);
        }else{
            activity.text_warring.setVisibility(View.GONE);
            activity.text_ok.setEnabled(true);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
