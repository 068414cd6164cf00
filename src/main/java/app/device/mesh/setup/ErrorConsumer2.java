/*
 * Receives an Rx error, casts it to Throwable, and posts an ErrorNotifyTask holding it to the
 * controller's mainHandler, so the error is handled on that handler's thread.
 */
package app.device.mesh.setup;

import io.reactivex.functions.Consumer;

public class ErrorConsumer2 implements Consumer {
    public final RoomGroupController owner;

    public ErrorConsumer2(RoomGroupController owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object input) throws Exception {
        final Throwable error = (Throwable) input;
        this.owner.mainHandler.post(new ErrorNotifyTask(this, error));
    }
}
