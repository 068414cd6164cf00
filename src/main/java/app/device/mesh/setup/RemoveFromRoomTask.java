package app.device.mesh.setup;

/**
 * Tells the listener the device has left the room group.
 */
public final class RemoveFromRoomTask implements Runnable {

    public final GroupController session;

    public RemoveFromRoomTask(GroupController session) {
        this.session = session;
    }

    @Override
    public final void run() {
        session.listener.updateRoomGroup(session.isLightingRoom, false);
    }
}
