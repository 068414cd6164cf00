package app.device.mesh.setup;

/**
 * Tells the listener that sending has finished.
 */
public final class StopSendTask implements Runnable {

    public final GroupSceneCopier2 owner;

    public StopSendTask(GroupSceneCopier2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.listener.onLeaveGroup();
    }
}
