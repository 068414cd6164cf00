/*
 * Base for socket clients: posts Runnables to the main looper and exposes a shared lock object.
 */
package com.dorlavex.yaokansdk.sk;

import android.os.Handler;
import android.os.Looper;

public abstract class BaseXSocket {
    private Handler mUIHandler = new Handler(Looper.getMainLooper());
    public Object lock = new Object();

    public void runOnUiThread(Runnable runnable) {
        mUIHandler.post(runnable);
    }

}
