package app.device.mesh.setup;

/**
 * Runnable that reports progress for the captured mode, always with true.
 */
public final class DeferredModeSetter implements Runnable {

    public final GroupController presenter;

    public final int mode;

    public DeferredModeSetter(final GroupController presenter, final int mode) {
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public final void run() {
        presenter.listener.onProgress(mode, true);
    }
}
