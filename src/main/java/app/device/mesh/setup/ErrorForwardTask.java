/*
 * Runnable that hands a stored error to the controller's listener when run; the listener is read
 * at run time and must be non-null then.
 */
package app.device.mesh.setup;

public final class ErrorForwardTask implements Runnable {
    public final RoomGroupController owner;
    public final Throwable error;

    public ErrorForwardTask(RoomGroupController owner, Throwable error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        RoomGroupController.GroupListener listener = owner.listener;
        listener.onError(error);
    }
}
