/*
 * Rx error consumer that casts each item to Throwable and posts an ErrorForwardTask, built from
 * the controller and that error, onto the controller's mainHandler.
 */
package app.device.mesh.setup;

import io.reactivex.functions.Consumer;

public final class ErrorPoster implements Consumer {
    public final RoomGroupController owner;

    @Override
    public final void accept(Object input) {
        final Throwable error = (Throwable) input;
        owner.mainHandler.post(new ErrorForwardTask(owner, error));
    }

    public ErrorPoster(RoomGroupController owner) {
        this.owner = owner;
    }
}
