/*
 * Fills in the brand popup and shows it below the adapter's root view. It loads the logo with
 * rounded corners, sets the brand name and the comment and support totals, and posts
 * LineCountChecker to size the description. If the popup is showing, it starts a timer that later
 * fires DelayedHideTask.
 */
package com.brataren.client.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.brataren.client.MMIAApp;
import com.brataren.client.R;
import com.brataren.widget.CornerTransformation;

import java.util.Timer;
import java.util.TimerTask;

class PopupRunnable implements Runnable {
    final ProductDetailAdapter2 adapter;

    PopupRunnable(ProductDetailAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.adapter.detailView.showAsDropDown(this.adapter.rootView);
        MMIAApp.params.put("ISSHOW", "ISSHOW");
        Glide.with(this.adapter.context).load(this.adapter.product.getLogo()).crossFade().transform(new BitmapTransformation[]{new CornerTransformation(this.adapter.context, 3)}).placeholder(R.color.logo_placeholder).into(this.adapter.detailView.contentView.leftIcon);
        // Four lines is the same total that LineCountChecker shares between the name and the
        // description.
        this.adapter.detailView.contentView.titleText.setMaxLines(4);
        this.adapter.detailView.contentView.titleText.setText(this.adapter.product.getBrandName());
        this.adapter.detailView.contentView.titleText.post(new LineCountChecker(this));
        // Appending "" turns each total into a string for setText.
        this.adapter.detailView.contentView.hintText.setText(this.adapter.product.getCommentTotal() + "");
        this.adapter.detailView.contentView.messageText.setText(this.adapter.product.getSupportTotal() + "");
        if (this.adapter.detailView.isShowing()) {
            // hide the popup again after five seconds
            final Timer timer = new Timer();
            final TimerTask hideTask = new DelayedHideTask(this);
            // The wrapper cancels the timer in finally, so the timer thread ends after one run
            // even if the hide task throws.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        // DelayedHideTask is run directly here and is not scheduled on its own.
                        hideTask.run();
                    } finally {
                        timer.cancel();
                    }
                }
            }, 5000L);
        }

    }
}
