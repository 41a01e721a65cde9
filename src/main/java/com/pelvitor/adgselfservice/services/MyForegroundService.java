/*
 * Each start registers a low-importance channel again, builds a notification titled with the app
 * name and moves the service to the foreground under a fixed id. Nothing else runs, and binding is
 * refused.
 */
package com.pelvitor.adgselfservice.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.pelvitor.adgselfservice.R;

/**
 * Foreground service named by BaseActivity.startServices: when started it only puts itself in
 * the foreground with its notification.
 */
public class MyForegroundService extends Service {
    private static final String CHANNEL_ID = "foreground_service";
    /**
     * startForeground rejects an id of 0, hence a nonzero constant. Reusing it on every start
     * replaces the same notification instead of adding another.
     */
    private static final int NOTIFICATION_ID = 1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Notifications need a channel from API 26, the app's lowest.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Servicio en primer plano", NotificationManager.IMPORTANCE_LOW);
        getSystemService(NotificationManager.class).createNotificationChannel(channel);

        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("Servicio en ejecución")
                .setSmallIcon(R.mipmap.ic_launcher)
                .build();
        startForeground(NOTIFICATION_ID, notification);

        // Not sticky: if the system kills the service, it is not recreated until something starts
        // it again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
