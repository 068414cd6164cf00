package app.device.mesh.setup;

public final class StopRunnable implements Runnable {
    public final GroupController controller;

    public StopRunnable(GroupController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        // Tells the listener that both state flags are false.
        this.controller.listener.notifyState(false, false);
    }
}
