/*
 * RxJava error consumer for batch setup. One shared INSTANCE logs each failure's message at DEBUG
 * level under the "batch" tag.
 */
package app.device.setup;

import android.util.Log;

import app.log.AppLogger;
import io.reactivex.functions.Consumer;

/**
 * 批量配网流程：配网出错时记录日志
 */
public final class ConfigErrorLogger implements Consumer {
    public static final ConfigErrorLogger INSTANCE = new ConfigErrorLogger();

    public ConfigErrorLogger() {
    }

    @Override
    public final void accept(Object error) {
        // Every value is cast to Throwable, so anything else fails here with a ClassCastException.
        AppLogger.logWithTag(Log.DEBUG, "batch", "配网失败："+((Throwable)error).getMessage());
    }
}
