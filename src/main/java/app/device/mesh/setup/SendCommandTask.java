package app.device.mesh.setup;

import app.britetro.home.room.group.GroupCallback;

/**
 * Reports one command pair as succeeded; the listener must be a GroupCallback, or this cast
 * throws.
 */
public final class SendCommandTask implements Runnable {

    public final GroupSceneCopier2 owner;
    public final String first;
    public final String second;

    public SendCommandTask(GroupSceneCopier2 owner,
                    String first,
                    String second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        ((GroupCallback) owner.listener).onResult(first, second, true);
    }
}
