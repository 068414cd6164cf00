/*
 * Runnable that hands the stored Throwable to onError on the listener reached through the target's
 * owner.
 */
package app.device.mesh.setup;

public final class ErrorNotifyTask implements Runnable {
    public final ErrorConsumer2 target;
    public final Throwable error;

    public ErrorNotifyTask(ErrorConsumer2 target, Throwable error) {
        this.target = target;
        this.error = error;
    }

    @Override
    public final void run() {
        this.target.owner.listener.onError(this.error);
    }
}
