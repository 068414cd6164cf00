package app.device.mesh.setup;

public final class RefreshRunnable implements Runnable {
    public final GroupController controller;

    public RefreshRunnable(GroupController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        GroupController controller = this.controller;
        // Runs on the main handler, so the listener gets the list on that handler's thread.
        controller.listener.notifyLightingGroups(controller.lightingGroups);
    }
}
