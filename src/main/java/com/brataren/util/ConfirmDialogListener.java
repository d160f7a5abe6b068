/*
 * Callbacks a ConfirmDialog makes after its positive or negative button has dismissed it.
 */
package com.brataren.util;

public interface ConfirmDialogListener {
    public void onPositiveClick();
    public void onNegativeClick();
}
