/*
 * Posted on the session's main handler. It tells the listener the room state changed to false for
 * the session's lighting-room flag.
 */
package app.device.mesh.setup;

public final class RemoveFromRoomTask implements Runnable {

    public final RoomGroupController session;

    public RemoveFromRoomTask(RoomGroupController session) {
        this.session = session;
    }

    @Override
    public final void run() {
        session.listener.onRoomStateChanged(session.isLightingRoom, false);
    }
}
