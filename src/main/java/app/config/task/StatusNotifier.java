/*
 * Main-thread runnable that passes one status line to the listener's onLog and skips it when no
 * listener was captured.
 */
package app.config.task;

import app.mesh.callback.ProvisionResultListener;

public final class StatusNotifier implements Runnable {
    public final ProvisionResultListener callback;
    public final String message;

    public StatusNotifier(ProvisionResultListener callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onLog(message);
        }
    }
}
