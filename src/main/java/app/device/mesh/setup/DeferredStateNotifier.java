/*
 * Runnable that captures a mode and a flag at construction and, when run, forwards both unchanged
 * to onGroupAdded on the listener of the presenter's owner.
 */
package app.device.mesh.setup;

public final class DeferredStateNotifier implements Runnable {

    public final SceneDeleteCallback presenter;

    public final int mode;

    public final boolean enabled;

    public DeferredStateNotifier(final SceneDeleteCallback presenter, final int mode, final boolean enabled) {
        this.presenter = presenter;
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        presenter.owner.listener.onGroupAdded(mode, enabled);
    }
}
