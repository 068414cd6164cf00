package app.device.mesh.setup;

/**
 * Tells the listener that every device is done, so it leaves the group.
 */
public final class PendingAbortTask implements Runnable {
    public final GroupSceneCopier2 holder;

    public PendingAbortTask(GroupSceneCopier2 holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.holder.listener.onLeaveGroup();
    }
}
