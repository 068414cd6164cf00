package app.device.mesh.setup;

/**
 * Tells the listener the device has joined the room group.
 */
public final class RoomGroupAddTask implements Runnable {

    public final GroupController session;

    public RoomGroupAddTask(GroupController session) {
        this.session = session;
    }

    @Override
    public final void run() {
        session.listener.updateRoomGroup(session.isLightingRoom, true);
    }
}
