/*
 * Logs the throwable from a failed mesh configuration fetch with a fixed message and swallows it,
 * so nothing is rethrown.
 */
package app.britetro.home.callbacks;

import app.log.AppLogger;

import io.reactivex.functions.Consumer;

/**
 * Logs a failed mesh configuration fetch.
 */
public final class MeshConfigErrorHandler implements Consumer {
    public static final MeshConfigErrorHandler INSTANCE = new MeshConfigErrorHandler();

    @Override
    public final void accept(Object obj) {
        AppLogger.log("获取mesh配置信息失败", (Throwable) obj);
    }
}
