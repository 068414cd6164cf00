/*
 * Runnable that captures a mode value at construction and, when run, calls onGroupSet with that
 * mode and true on the presenter's listener.
 */
package app.device.mesh.setup;

public final class DeferredModeSetter implements Runnable {

    public final RoomGroupController presenter;

    public final int mode;

    public DeferredModeSetter(final RoomGroupController presenter, final int mode) {
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public final void run() {
        presenter.listener.onGroupSet(mode, true);
    }
}
