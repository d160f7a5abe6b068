package com.brataren.client.activity;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.brataren.client.MMIAApp;
import com.brataren.util.ApkUpdater;

/**
 * Downloads the new version from MMIAApp.appUri (stored by the update check) and installs it.
 * The download runs on ApkUpdater's own thread, so the service stops as soon as it has started it.
 */
public class UpdateApkService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new ApkUpdater(getApplicationContext()).downloadApk(MMIAApp.appUri);
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
