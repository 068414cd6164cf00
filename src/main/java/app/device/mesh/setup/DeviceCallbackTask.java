/*
 * Reads the controller's currentDevice and localSceneId only when the task runs, so it reports the
 * values they hold then, not the values they held when the task was created.
 */
package app.device.mesh.setup;

/**
 * Reports the current device and scene with false.
 */
public final class DeviceCallbackTask implements Runnable {
    public final GroupSceneCopier2 controller;

    public DeviceCallbackTask(GroupSceneCopier2 ctrl) {
        this.controller = ctrl;
    }

    @Override
    public final void run() {
        this.controller.listener.onSceneResult(this.controller.currentDevice.getDeviceID(), this.controller.localSceneId, false);
    }
}
