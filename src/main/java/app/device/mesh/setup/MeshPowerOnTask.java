/*
 * Tells the session listener that the group at the captured address was removed, passing true as
 * the flag.
 */
package app.device.mesh.setup;

public final class MeshPowerOnTask implements Runnable {

    public final RoomGroupController session;
    public final int address;

    public MeshPowerOnTask(RoomGroupController session, int address) {
        this.session = session;
        this.address = address;
    }

    @Override
    public final void run() {
        session.listener.onGroupRemoved(address, true);
    }
}
