package com.brataren.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The TextView used for page titles (merchant and user names).
 */
public class CustomTitleTextView extends TextView {

    public CustomTitleTextView(Context context) {
        super(context);
    }

    public CustomTitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
