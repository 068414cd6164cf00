package app.device.mesh.setup;

import app.britetro.home.room.group.RoomSubscriber;

/**
 * holder.listener must be a RoomSubscriber.Listener, or the cast throws.
 */
public final class PendingAbortTask implements Runnable {
    public final GroupSceneCopier2 holder;

    public PendingAbortTask(GroupSceneCopier2 holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        ((RoomSubscriber.Listener) this.holder.listener).onAbort();
    }
}
