/*
 * Fades the publish screen's title bar background with the scroll position and clears it when a
 * pull-down is not released. The starting value given to the constructor is kept in the alpha
 * field.
 */
package com.brataren.client.activity;

import com.brataren.pulltozoomview.ScrollProgressListener;
import com.brataren.util.Logger;

class PublishHomeScrollListener implements ScrollProgressListener {

    final PerPublishHomePageActivity activity;
    final int alpha;

    PublishHomeScrollListener(PerPublishHomePageActivity activity, int alpha) {
        this.activity = activity;
        this.alpha = alpha;
    }

    @Override
    public void onScrollProgress(int progress) {
        // Here alpha still means the field, because the local variable is declared on the next
        // line. For example, with field 1000, screenHeight 1800 and progress 300:
        // 300/0.65*255/(-1200) gives about -98, and the absolute value gives 98. Values of 255 or
        // more clamp to 255.
        int measuredDiff = (int) Math.abs(progress / 0.65 * 255.0 / ((alpha - activity.screenHeight) * 3 / 2));
        int alpha = 255;
        if (measuredDiff < 255) {
            alpha = measuredDiff;
        }
        Logger.error("one", "alpha:" + alpha);
        activity.titleBar.getTitleLayout().getBackground().setAlpha(alpha);
    }

    @Override
    public void onPullDownChanged(boolean isPullDownRelease) {
        Logger.error("one", "isPullDownFlag:" + isPullDownRelease);
        // A false flag makes the title background fully transparent.
        if (!isPullDownRelease) {
            activity.titleBar.getTitleLayout().getBackground().setAlpha(0);
        }
    }
}
