/*
 * On a stream error, posts a GroupRefreshTask to the controller's main handler. The task is given
 * only the controller, not the throwable.
 */
package app.device.mesh.setup;

import io.reactivex.functions.Consumer;

public final class ErrorHandlerConsumer implements Consumer {
    public final RoomGroupController controller;

    public ErrorHandlerConsumer(RoomGroupController controller) {
        this.controller = controller;
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        controller.mainHandler.post(new GroupRefreshTask(controller));
    }
}
