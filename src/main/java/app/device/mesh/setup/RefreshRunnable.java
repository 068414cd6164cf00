/*
 * Passes the controller's lightingGroups, read at run time rather than when posted, to the
 * listener's onMeshGroupsUpdated.
 */
package app.device.mesh.setup;

public final class RefreshRunnable implements Runnable {
    public final RoomGroupController controller;

    public RefreshRunnable(RoomGroupController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.listener.onMeshGroupsUpdated(controller.lightingGroups);
    }
}
