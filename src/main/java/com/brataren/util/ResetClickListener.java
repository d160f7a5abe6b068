/*
 * On click, hides the popup's subtitle and footer and starts all its animations. It then disables
 * the popup view and its close icon so they stop taking clicks while the animations play.
 */
package com.brataren.util;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
    private final PopupContainer owner;

    ResetClickListener(PopupContainer owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.contentView.subtitleText.setVisibility(View.GONE);
        owner.contentView.footerView.setVisibility(View.GONE);
        owner.contentView.startAllAnimations();
        owner.contentView.setEnabled(false);
        owner.contentView.closeIcon.setEnabled(false);
    }
}
