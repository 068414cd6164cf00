/*
 * Runnable that calls onSceneEnabled(false) on the listener of the given RoomGroupController each
 * time it is run.
 */
package app.device.mesh.setup;

public final class DeferredFalseSetter implements Runnable {

    public final RoomGroupController presenter;

    public DeferredFalseSetter(final RoomGroupController presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.listener.onSceneEnabled(false);
    }
}
