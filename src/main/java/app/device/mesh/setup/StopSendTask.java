package app.device.mesh.setup;

import app.britetro.home.room.group.GroupCallback;

/**
 * Tells the listener that sending has finished; the listener must be a GroupCallback.
 */
public final class StopSendTask implements Runnable {

    public final GroupSceneCopier2 owner;

    public StopSendTask(GroupSceneCopier2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ((GroupCallback) owner.listener).onFinished();
    }
}
