/*
 * Image resource ids; PopupHelper adds ic2 to its popup as the pointer image.
 */
package com.milelia.list;

public final class DrawableRes {

    public static final int ic2;
    public static final int ic_popup_pointer = 2130903101;

    static {
        ic2 = 2130903082;
    }
}
