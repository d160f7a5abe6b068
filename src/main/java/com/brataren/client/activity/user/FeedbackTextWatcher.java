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
        // The check uses the text length the edit will leave: a result longer than 1000 characters
        // shows text_warring and disables text_ok.
        if(s.length() - count + after > 1000){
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
