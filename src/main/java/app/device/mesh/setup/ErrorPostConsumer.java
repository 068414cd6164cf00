/*
 * On a stream error, posts a DeferredFalseSetter to the controller's main handler. The task
 * receives only the controller, not the throwable.
 */
package app.device.mesh.setup;

import io.reactivex.functions.Consumer;

public final class ErrorPostConsumer implements Consumer {
    public final RoomGroupController controller;

    public ErrorPostConsumer(RoomGroupController controller) {
        this.controller = controller;
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        controller.mainHandler.post(new DeferredFalseSetter(controller));
    }
}
