/*
 * Hides the soft keyboard whenever the suggestion list is touched, using the window token of the
 * host activity's search field.
 */
package com.brataren.client.fragment;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.brataren.client.R;

class HideKeyboardListener implements View.OnTouchListener {
    final SearchSuggestionFragment fragment;

    HideKeyboardListener(SearchSuggestionFragment searchSuggestionFragment) {
        fragment = searchSuggestionFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        EditText searchEditText=(EditText)fragment.activity.findViewById(R.id.editText);
        InputMethodManager imm = (InputMethodManager) fragment.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        // Returning false leaves the event unconsumed, so the list still scrolls and handles taps.
        return false;
    }
}
