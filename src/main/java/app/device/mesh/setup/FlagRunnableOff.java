/*
 * Runnable form of a scene-enabled notice: when it executes, it hands the stored flag to the
 * controller listener's onSceneEnabled.
 */
package app.device.mesh.setup;

public final class FlagRunnableOff implements Runnable {
    public final RoomGroupController owner;
    public final boolean flag;

    @Override
    public final void run() {
        owner.listener.onSceneEnabled(flag);
    }

    public FlagRunnableOff(RoomGroupController owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }
}
