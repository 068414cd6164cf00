package app.device.mesh.setup;

/**
 * Turns on the mesh node at the stored address.
 */
public final class MeshPowerOnTask implements Runnable {

    public final GroupController session;
    public final int address;

    public MeshPowerOnTask(GroupController session, int address) {
        this.session = session;
        this.address = address;
    }

    @Override
    public final void run() {
        session.listener.setPower(address, true);
    }
}
