/*
 * Main-thread runnable that passes a failure code and message to the listener's onFailed.
 */
package app.config.task;

import app.mesh.callback.ProvisionResultListener;

public final class CodeMessageNotifier implements Runnable {
    public final ProvisionResultListener callback;
    public final int code;
    public final String message;

    public CodeMessageNotifier(ProvisionResultListener callback, int code, String message) {
        this.callback = callback;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        // The listener was captured when the notifier was built, so clearing a task's callback
        // later does not stop one already posted.
        if (callback != null) {
            callback.onFailed(code, message);
        }
    }
}
