/*
 * A thread that owns a Looper, created in run, with a quit request that works whether it arrives
 * before or after the Looper exists. If submitQuit comes first, the flag makes run quit the new
 * Looper at once, so loop returns immediately.
 */
package com.dorlavex.yaokansdk.netlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 配网期间的网络请求线程，带自己的 Looper；submitQuit 结束它
 */
public class NetThread extends Thread {

    private final Context context;
    private Handler handler;
    private boolean quitRequested;

    public NetThread(Context context) {
        super("YkNetThread");
        this.context = context;
    }

    @Override
    public void run() {
        Looper.prepare();
        synchronized (this) {
            // Creating the handler and checking the flag share a lock with submitQuit, so a quit
            // request cannot slip in between them.
            handler = new Handler(Looper.myLooper());
            if (quitRequested) {
                handler.getLooper().quit();
            }
            notifyAll();
        }
        Looper.loop();
    }

    public synchronized void submitQuit() {
        if (handler != null) {
            handler.getLooper().quit();
        } else {
            quitRequested = true;
            // The interrupt is also sent in the window before run has built the handler.
            interrupt();
        }
    }
}
