package com.pelvitor.adgselfservice.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started service named by BaseActivity.startServices; it does no work of its own.
 */
public class MyBackgroundService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
