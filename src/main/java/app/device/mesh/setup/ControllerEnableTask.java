package app.device.mesh.setup;

/**
 * Posted to finish the controller's current device, passing true, unless the group-set step is
 * already done.
 */
public final class ControllerEnableTask implements Runnable {
    public final GroupSceneCopier2 controller;

    public ControllerEnableTask(GroupSceneCopier2 ctrl) {
        this.controller = ctrl;
    }

    @Override
    public final void run() {
        if (this.controller.waitingAck) {
            this.controller.finishCurrentDevice(true);
        }
    }
}
