/*
 * Delivers the captured throwable to the listener of the error consumer's controller, so the error
 * is reported wherever this task is run.
 */
package app.device.mesh.setup;

/**
 * 错误回调
 */
public final class OnErrorTask implements Runnable {

    public final ErrorConsumer presenter;
    public final Throwable error;

    public OnErrorTask(ErrorConsumer presenter, Throwable error) {
        this.presenter = presenter;
        this.error = error;
    }

    @Override
    public final void run() {
        presenter.controller.listener.onError(error);
    }
}
