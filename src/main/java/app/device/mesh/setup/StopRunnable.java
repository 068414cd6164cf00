/*
 * Tells the controller's listener, on whatever thread runs this, that the room state changed, with
 * both flags false.
 */
package app.device.mesh.setup;

public final class StopRunnable implements Runnable {
    public final RoomGroupController controller;

    public StopRunnable(RoomGroupController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        this.controller.listener.onRoomStateChanged(false, false);
    }
}
