/*
 * Timer task that, when run, sends an empty message with what value 100 to the adapter's handler,
 * which it reaches through the popup runnable.
 */
package com.brataren.client.adapter;

import java.util.TimerTask;

class DelayedHideTask extends TimerTask {
    final PopupRunnable runnable;

    DelayedHideTask(PopupRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        this.runnable.adapter.handler.sendEmptyMessage(100);
    }
}
