/*
 * Restarts the sub-device add flow for the same sub-device model, taken from the callback's outer
 * flow when the task runs.
 */
package app.device.mesh.setup;

public final class SubDeviceTimeoutTask implements Runnable {

    public final SubDeviceAddFlow.TimeoutCallback owner;

    public SubDeviceTimeoutTask(SubDeviceAddFlow.TimeoutCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.outer.startAddingSubDevice(owner.outer.subDeviceModel);
    }
}
