package app.device.mesh.setup;

import app.home.room.group.GroupCopyCallback;

/**
 * Reports the current device and scene with false. The listener must be a GroupCopyCallback, or
 * the cast throws.
 */
public final class DeviceCallbackTask implements Runnable {
    public final GroupSceneCopier2 controller;

    public DeviceCallbackTask(GroupSceneCopier2 ctrl) {
        this.controller = ctrl;
    }

    @Override
    public final void run() {
        ((GroupCopyCallback) this.controller.listener).onDeviceResult(this.controller.currentDevice.getDeviceID(), this.controller.localSceneId, false);
    }
}
