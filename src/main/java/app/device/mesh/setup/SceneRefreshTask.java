/*
 * Runnable that calls onSceneEnabled(false) on the controller's listener; the listener must be set
 * when it runs.
 */
package app.device.mesh.setup;

public final class SceneRefreshTask implements Runnable {
    public final RoomGroupController owner;

    public SceneRefreshTask(RoomGroupController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        RoomGroupController.GroupListener listener = this.owner.listener;
        listener.onSceneEnabled(false);
    }
}
