package com.brataren.widget;

import android.content.Context;

/**
 * The DividerBuilder under the name the other-category screen uses.
 */
public class ItemDecorationBuilder extends DividerBuilder {

    public ItemDecorationBuilder(Context context) {
        super(context);
    }
}
