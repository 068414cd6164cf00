/*
 * Runnable posted to the main handler by ModifyCallback.onFailure; when run it wraps the failure
 * code and message in a SourceError and passes it to the controller's listener, which must be set
 * by then.
 */
package app.device.mesh.setup;

import ai.solvovex.app.britetro.mvvm.SourceError;

public final class ErrorNotifyTask2 implements Runnable {
    public final RoomGroupController.ModifyCallback callback;
    public final int code;
    public final String message;

    public ErrorNotifyTask2(RoomGroupController.ModifyCallback callback, int code, String message) {
        this.callback = callback;
        this.code = code;
        this.message = message;
    }

    @Override
    public final void run() {
        RoomGroupController.GroupListener listener = callback.controller.listener;
        listener.onError(new SourceError(code, message));
    }
}
