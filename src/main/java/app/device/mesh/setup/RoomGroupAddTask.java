/*
 * Posted on the session's main handler. It tells the listener the room state changed to true for
 * the session's lighting-room flag.
 */
package app.device.mesh.setup;

public final class RoomGroupAddTask implements Runnable {

    public final RoomGroupController session;

    public RoomGroupAddTask(RoomGroupController session) {
        this.session = session;
    }

    @Override
    public final void run() {
        session.listener.onRoomStateChanged(session.isLightingRoom, true);
    }
}
