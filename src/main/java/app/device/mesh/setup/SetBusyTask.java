/*
 * Posted on the session's main handler. It tells the listener that loading has stopped.
 */
package app.device.mesh.setup;

public final class SetBusyTask implements Runnable {

    public final RoomGroupController session;

    public SetBusyTask(RoomGroupController session) {
        this.session = session;
    }

    @Override
    public final void run() {
        session.listener.onLoadingChanged(false);
    }
}
