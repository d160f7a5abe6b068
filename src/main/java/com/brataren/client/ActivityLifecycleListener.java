/*
 * Tracks foreground state by counting started activities in the app's activityCount and setting
 * inBackground when the count falls to zero; Android starts the next activity before stopping the
 * old one, so switching from A to B goes 1, 2, 1 without a false background.
 */
package com.brataren.client;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.brataren.util.ApkUpdater;
import com.brataren.util.DialogManager;
import com.brataren.util.Logger;

class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    final MMIAApp app;

    ActivityLifecycleListener(MMIAApp app) {
        this.app = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        app.activityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if(app.inBackground) {
            Logger.error("one", "从后台进入前台");
            app.inBackground = false;

            // 回到前台去检查更新
            DialogManager dialog = DialogManager.getInstance(activity);
            // The check is skipped while an APK download runs or the dialog is up, but the flag is
            // already cleared, so it waits for the next return from background.
            if(!ApkUpdater.isDownloading() && !dialog.isShowing())
                app.checkUpdate(activity, dialog);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        app.activityCount--;
        if(app.activityCount == 0) {
            Logger.error("one", "进入后台");
            app.inBackground = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
