/*
 * Android service that keeps the WANManager connection for Yaokan's URL alive: it connects on
 * creation, and each start command schedules a timer task that after one minute, then every five,
 * posts to the handler, which reconnects when WANManager reports no connection.
 */
package com.dorlavex.yaokansdk.manager;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.dorlavex.yaokansdk.utils.Logger;

import java.util.Timer;
import java.util.TimerTask;

public class WanService extends Service {

    public static final String TAG = WanService.class.getName();
    public static boolean isConnect = false;
    public Timer timer;
    /**
     * Created on the service's main thread, so the connection check runs there rather than on the
     * timer thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (!WANManager.instanceWANManager(getApplication(), Yaokan.instance().getMUrl()).isConnect()) {
                    WANManager.instanceWANManager(getApplication(), Yaokan.instance().getMUrl()).connect();
                }
            } catch (Exception e) {
                Logger.e(TAG, e.toString());
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.e(TAG, "onCreate");
        // Created before the URL check so onDestroy can cancel it even when the service stops
        // itself here.
        timer = new Timer();
        if ("ssl://:0".equals(Yaokan.instance().getMUrl())) {
            stopSelf();
            return;
        }
        WANManager.instanceWANManager(getApplication(), Yaokan.instance().getMUrl()).connect();
        isConnect = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.e(TAG, "onStartCommand");
        // Each start command adds another repeating task to the same timer.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 1000 * 60, 1000 * 60 * 5);
        return super.onStartCommand(intent, flags, startId);
    }
}
