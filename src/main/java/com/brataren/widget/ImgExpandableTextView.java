package com.brataren.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ExpandableTextView of the topic header, whose toggle is an arrow image (selected while
 * expanded).
 */
public class ImgExpandableTextView extends ExpandableTextView {

    public ImgExpandableTextView(Context context) {
        super(context);
    }

    public ImgExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
