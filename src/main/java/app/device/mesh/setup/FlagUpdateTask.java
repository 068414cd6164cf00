/*
 * Runnable that, when run, reports the stored group address to the controller's listener through
 * onGroupSet with success false; the listener must be non-null at run time.
 */
package app.device.mesh.setup;

public final class FlagUpdateTask implements Runnable {
    public final RoomGroupController owner;

    public final int groupAddress;

    public FlagUpdateTask(RoomGroupController owner, int groupAddress) {
        this.owner = owner;
        this.groupAddress = groupAddress;
    }

    @Override
    public final void run() {
        RoomGroupController.GroupListener listener = owner.listener;
        listener.onGroupSet(groupAddress, false);
    }
}
