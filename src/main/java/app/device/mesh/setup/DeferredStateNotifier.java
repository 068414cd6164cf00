package app.device.mesh.setup;

/**
 * Runnable that passes the captured mode and flag to the controller listener's onStateChanged.
 */
public final class DeferredStateNotifier implements Runnable {

    public final StateSyncTask presenter;

    public final int mode;

    public final boolean enabled;

    public DeferredStateNotifier(final StateSyncTask presenter, final int mode, final boolean enabled) {
        this.presenter = presenter;
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        presenter.controller.listener.onStateChanged(mode, enabled);
    }
}
