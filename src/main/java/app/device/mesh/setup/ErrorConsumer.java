/*
 * On a stream error, posts an OnErrorTask carrying the throwable to the controller's main handler,
 * so the error is handled on that handler's thread.
 */
package app.device.mesh.setup;

import io.reactivex.functions.Consumer;

public class ErrorConsumer implements Consumer {
    public final RoomGroupController controller;

    public ErrorConsumer(RoomGroupController controller) {
        this.controller = controller;
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        controller.mainHandler.post(new OnErrorTask(this, throwable));
    }
}
