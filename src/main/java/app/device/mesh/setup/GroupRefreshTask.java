/*
 * Runnable that calls onSceneEnabled(false) on the controller's listener; the listener must be set
 * when it runs.
 */
package app.device.mesh.setup;

public final class GroupRefreshTask implements Runnable {
    public final RoomGroupController owner;

    public GroupRefreshTask(RoomGroupController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        RoomGroupController.GroupListener listener = this.owner.listener;
        listener.onSceneEnabled(false);
    }
}
