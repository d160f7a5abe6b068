package com.brataren.widget;

import android.widget.TextView;

/**
 * Told by an ExpandableTextView after its toggle expands or collapses the text.
 */
public interface OnExpandStateChangeListener {
    void onExpandStateChanged(TextView textView, boolean isExpanded);
}
