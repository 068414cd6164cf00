/*
 * Runnable posted by ModifyCallback.onSuccess that, when run, passes the controller's device and
 * the stored id to onModifyDone.
 */
package app.device.mesh.setup;

public final class ProtocolNotifyTask implements Runnable {
    public final RoomGroupController.ModifyCallback callback;
    /**
     * ModifyCallback stores its room id here.
     */
    public final String deviceId;

    public ProtocolNotifyTask(RoomGroupController.ModifyCallback callback, String deviceId) {
        this.callback = callback;
        this.deviceId = deviceId;
    }

    @Override
    public final void run() {
        RoomGroupController controller = callback.controller;
        RoomGroupController.GroupListener listener = controller.listener;
        // With no listener set, the result is dropped.
        if (listener != null) {
            listener.onModifyDone(controller.device, deviceId);
        }
    }
}
