/*
 * Runnable that captures a boolean at construction and, when run, passes it to onPowerChanged on
 * the listener of the presenter's controller.
 */
package app.device.mesh.setup;

public final class DeferredFlagSetter implements Runnable {

    public final SceneDeleteConsumer presenter;

    public final boolean enabled;

    public DeferredFlagSetter(final SceneDeleteConsumer presenter, final boolean enabled) {
        this.presenter = presenter;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        presenter.controller.listener.onPowerChanged(enabled);
    }
}
