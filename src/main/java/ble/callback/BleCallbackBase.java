/*
 * Holds a string key and an Android Handler that subclasses inherit, with plain accessors; nothing
 * here reads or sets them on its own.
 */
package ble.callback;

import android.os.Handler;

/**
 * <p>描述：ble操作的回调的基类</p>
 */
public abstract class BleCallbackBase {
    private String key;
    private Handler handler;

    public Handler getHandler() {
        return handler;
    }

    public String getKey() {
        return key;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
