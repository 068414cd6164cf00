/*
 * Runnable that, when run, reports an error with the message "没有全部成功" (not all succeeded) to the
 * listener reached through presenter.controller.
 */
package app.device.mesh.setup;

public final class DeferredErrorNotifier implements Runnable {

    public final SceneDeleteConsumer presenter;

    public DeferredErrorNotifier(final SceneDeleteConsumer presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.controller.listener.onError(new Throwable("没有全部成功"));
    }
}
