/*
 * Runs a foreground service that shows a notification titled from the start intent's
 * "foreground_service_title" extra, and tapping that notification opens the splash activity.
 * onCreate registers the "notification_service" channel on Android 8.0 and later. onStartCommand
 * posts the notification under that same channel id, so the two strings must stay equal. onDestroy
 * takes the service out of the foreground.
 */
package ai.solvovex.app.britetro.service;

import ai.solvovex.app.britetro.main.Britetro_SplashActivity;
import ai.star.oem.R;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

/**
 * 前台服务的显示, 通知渠道只在android8.0以上创建
 */
public class NotificationService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so binding returns null and no client gets an
        // interface to call.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Notification channels exist only from API 26; on older versions NotificationCompat
        // ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // 创建通知渠道
            NotificationChannel notificationChannel = new NotificationChannel("notification_service",
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true also removes the notification posted by startForeground.
        stopForeground(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String title = intent.getStringExtra("foreground_service_title");
        Intent nfIntent = new Intent(this, Britetro_SplashActivity.class);
        // A mutability flag is required for PendingIntents on Android 12 and later, and
        // FLAG_IMMUTABLE fixes the intent's content.
        PendingIntent pendingIntent = PendingIntent.getActivities(this, 0, new Intent[]{nfIntent}, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "notification_service")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent);
        Notification notification = builder.build();
        // Uses notification id 11, so a repeated start replaces the same notification rather than
        // adding a second one.
        startForeground(11, notification);
        // If the process is killed, the system does not recreate the service until it is started
        // again.
        return START_NOT_STICKY;
    }
}
