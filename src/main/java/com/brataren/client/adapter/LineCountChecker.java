/*
 * Posted to the popup's title view, so the brand name's line count is read after layout. It then
 * sizes the brand description to the lines the name leaves free.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.util.Logger;

class LineCountChecker implements Runnable {
    final PopupRunnable runnable;

    LineCountChecker(PopupRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        int lineCount = this.runnable.adapter.detailView.contentView.titleText.getLineCount();
        Logger.error("one", "nameLineNumber:" + lineCount);
        // the description fills the lines the brand name leaves free out of four
        if(lineCount < 4) {
            // Example: a name using 1 line leaves 4 - 1 = 3 lines for the description, and a name
            // using 4 lines hides it.
            this.runnable.adapter.detailView.contentView.subtitleText.setLines(4 - lineCount);
            this.runnable.adapter.detailView.contentView.subtitleText.setText(this.runnable.adapter.product.getBrandDescription());
        } else {
            this.runnable.adapter.detailView.contentView.subtitleText.setVisibility(View.GONE);
        }
    }
}
