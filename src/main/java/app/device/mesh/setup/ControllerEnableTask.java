package app.device.mesh.setup;

/**
 * Posted to finish the controller's current device, passing true.
 */
public final class ControllerEnableTask implements Runnable {
    public final GroupSceneCopier2 controller;

    public ControllerEnableTask(GroupSceneCopier2 ctrl) {
        this.controller = ctrl;
    }

    @Override
    public final void run() {
        this.controller.finishCurrentDevice(true);
    }
}
